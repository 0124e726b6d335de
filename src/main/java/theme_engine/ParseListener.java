package theme_engine;

import theme_engine.model.ModelNode;

/**
 * Callback interface for receiving parsing progress events.
 * Allows external code to react to element-level parsing events.
 */
public interface ParseListener {

    /**
     * Called when document parsing begins.
     */
    void onStart();

    /**
     * Called after an element model has been created from its start tag,
     * before it becomes the current element.
     *
     * @param element the model element being processed
     */
    void onElementStart(ModelNode element);

    /**
     * Called when the end tag of an element model is reached.
     *
     * @param element the model element that was processed
     */
    void onElementEnd(ModelNode element);

    /**
     * Called when the entire document has been parsed.
     */
    void onEnd();
}

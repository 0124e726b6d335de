/*
 * Holds the mutable cursor shared by the parse steps of one document: the current and parent model
 * nodes, the script's model name and the pending Function attributes.
 */
package theme_engine;

class ParseState {
    theme_engine.model.ModelNode currentModel;
    theme_engine.model.ModelNode parentModel;
    String modelName;
    String functionAction;
    String functionArgs;
    final ThemeXmlParser parser;

    public ParseState(ThemeXmlParser parser, theme_engine.model.ModelNode root) {
        this.parser = parser;
        this.currentModel = null;
        this.parentModel = null;
        this.modelName = null;
        this.functionAction = null;
        this.functionArgs = null;
        this.currentModel = root;
    }
}

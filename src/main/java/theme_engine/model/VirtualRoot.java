package theme_engine.model;

/**
 * The parser's root above the document's top element.
 */
public class VirtualRoot extends ModelNode {
}

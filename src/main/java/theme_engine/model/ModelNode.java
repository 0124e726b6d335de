package theme_engine.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.TagNames;

/**
 * A node of the theme's model tree: its element's name and attributes, its parent and children.
 */
public class ModelNode {
    private final Map<String, String> attributes = new HashMap<>();
    private final List<ModelNode> children = new ArrayList<>();
    private ModelNode parent;

    /**
     * Reads the element's attributes into node and adds it to parent. A model class's
     * create(XmlPullParser, ModelNode) calls this.
     */
    public static <T extends ModelNode> T attach(T node, XmlPullParser parser, ModelNode parent) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            node.getAttributes().put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        node.setParent(parent);
        if (parent != null) {
            parent.getChildren().add(node);
        }
        return node;
    }

    public String getName() {
        return attributes.get(TagNames.ATTR_NAME);
    }

    public ModelNode getParent() {
        return parent;
    }

    public void setParent(ModelNode parent) {
        this.parent = parent;
    }

    public List<ModelNode> getChildren() {
        return children;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}

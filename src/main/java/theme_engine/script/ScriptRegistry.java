package theme_engine.script;

import java.util.HashMap;

/**
 * Objects that scripts reach by name.
 */
public class ScriptRegistry extends HashMap<String, Object> {

    public void register(String name, Object object) {
        put(name, object);
    }
}

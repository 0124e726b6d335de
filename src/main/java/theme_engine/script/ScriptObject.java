package theme_engine.script;

import theme_engine.script.CommandParser.Value;

/**
 * A registered object whose methods scripts call by name through CallMethod.
 */
public interface ScriptObject {

    Value call(String methodName, Value... params);
}

package theme_engine.script;

import theme_engine.script.CommandParser.ScriptValue;

/**
 * A utility that theme scripts reach by its registered name through CallMethod.
 */
public interface ScriptFunctionProvider {

    /**
     * @return the result, or null for a name this provider does not know.
     */
    ScriptValue invoke(String name, ScriptValue... args);
}

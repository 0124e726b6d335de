package com.engine.parser.script.functions;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptFunctionProvider;

/**
 * "Settings" for scripts: one key-value store in memory; get(key) is null while the key is unset,
 * set(key, value) stores the value.
 */
public class Settings implements ScriptFunctionProvider {
    private static final Settings INSTANCE = new Settings();

    private final Map<String, ScriptValue> values = new HashMap<>();

    public static Settings getInstance() {
        return INSTANCE;
    }

    @Override
    public ScriptValue invoke(String name, ScriptValue... args) {
        if ("set".equals(name)) {
            values.put(args[0].stringValue, args[1]);
        } else if ("get".equals(name)) {
            return values.get(args[0].stringValue);
        }
        return null;
    }
}

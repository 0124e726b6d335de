/*
 * Applies one of five float operations, chosen by name, to the first two arguments and returns the
 * result as a script value.
 */
package com.engine.parser.script.functions;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptFunctionProvider;

/**
 * "Calculate" for scripts: add, sub, mul, div and mod of two numbers.
 */
public class Calculate implements ScriptFunctionProvider {

    @Override
    public ScriptValue invoke(String name, ScriptValue... args) {
        // Both arguments are read before the name is checked, so fewer than two arguments throws
        // ArrayIndexOutOfBoundsException, even for an unknown name.
        float a = args[0].floatValue;
        float b = args[1].floatValue;
        switch (name) {
            case "add":
                return new ScriptValue(a + b);
            case "sub":
                return new ScriptValue(a - b);
            case "mul":
                return new ScriptValue(a * b);
            case "div":
                // Float arithmetic: dividing by 0 gives Infinity or NaN, and mod by 0 gives NaN,
                // never an exception.
                return new ScriptValue(a / b);
            case "mod":
                return new ScriptValue(a % b);
            default:
                return null;
        }
    }
}

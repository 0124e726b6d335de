/*
 * Looks up a static java.lang.Math method by name, argument count and all-double parameters. It
 * widens each float argument to double, invokes the method reflectively and narrows the Number
 * result back to float. Returns null when no method matches.
 */
package com.engine.parser.script;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptFunctionProvider;

/**
 * "Math" for scripts: java.lang.Math's static methods whose parameters are all double, found by
 * name and argument count, with the result as a float.
 */
public class MathFunctions implements ScriptFunctionProvider {

    @Override
    public ScriptValue invoke(String name, ScriptValue... args) {
        // Because only all-double signatures pass, overloads such as abs(int) are never picked.
        for (Method method : Math.class.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.length && allDouble(method.getParameterTypes())) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // For example, sqrt with 2.0f passes 2.0 and returns about 1.4142135f.
                    values[i] = (double) args[i].floatValue;
                }
                try {
                    return new ScriptValue(((Number) method.invoke(null, values)).floatValue());
                } catch (ReflectiveOperationException e) {
                    // Reflection failures, including exceptions thrown inside the Math method,
                    // become IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * True for an empty array, so random() matches a call with no arguments.
     */
    private static boolean allDouble(Class<?>[] types) {
        for (Class<?> type : types) {
            if (type != double.class) {
                return false;
            }
        }
        return true;
    }
}

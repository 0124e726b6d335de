/*
 * Answers a script's device queries from android.os.Build by method name, ignoring the arguments
 * and returning null for any other name.
 */
package com.engine.parser.script.functions;

import android.os.Build;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptFunctionProvider;

/**
 * "Product" for scripts: the device's product, model and SDK version.
 */
public class Product implements ScriptFunctionProvider {

    @Override
    public ScriptValue invoke(String name, ScriptValue... args) {
        switch (name) {
            case "getProduct":
                return new ScriptValue(Build.PRODUCT);
            case "getModel":
                return new ScriptValue(Build.MODEL);
            case "getSdkVersion":
                // The int widens to float, so the float constructor is chosen and the value is
                // both a number and true.
                return new ScriptValue(Build.VERSION.SDK_INT);
            default:
                return null;
        }
    }
}

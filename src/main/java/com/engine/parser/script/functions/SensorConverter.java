package com.engine.parser.script.functions;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptFunctionProvider;

/**
 * "SensorConverter" for scripts: convert(value, fromMin, fromMax, toMin, toMax) maps a sensor
 * reading linearly into another range, clamped to that range.
 */
public class SensorConverter implements ScriptFunctionProvider {

    @Override
    public ScriptValue invoke(String name, ScriptValue... args) {
        if (!"convert".equals(name)) {
            return null;
        }
        float fromMin = args[1].floatValue;
        float toMin = args[3].floatValue;
        float toMax = args[4].floatValue;
        float mapped = toMin + (args[0].floatValue - fromMin) * (toMax - toMin) / (args[2].floatValue - fromMin);
        return new ScriptValue(Math.max(Math.min(toMin, toMax), Math.min(Math.max(toMin, toMax), mapped)));
    }
}

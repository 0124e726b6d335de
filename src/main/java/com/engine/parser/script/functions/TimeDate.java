package com.engine.parser.script.functions;

import java.util.Calendar;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptFunctionProvider;

/**
 * "TimeDate" for scripts: fields of the current time; the month is 1 to 12, the hour 0 to 23, and
 * the day of the week is Calendar's (Sunday is 1).
 */
public class TimeDate implements ScriptFunctionProvider {

    @Override
    public ScriptValue invoke(String name, ScriptValue... args) {
        Calendar calendar = Calendar.getInstance();
        switch (name) {
            case "getYear":
                return new ScriptValue(calendar.get(Calendar.YEAR));
            case "getMonth":
                return new ScriptValue(calendar.get(Calendar.MONTH) + 1);
            case "getDay":
                return new ScriptValue(calendar.get(Calendar.DAY_OF_MONTH));
            case "getHour":
                return new ScriptValue(calendar.get(Calendar.HOUR_OF_DAY));
            case "getMinute":
                return new ScriptValue(calendar.get(Calendar.MINUTE));
            case "getSecond":
                return new ScriptValue(calendar.get(Calendar.SECOND));
            case "getDayOfWeek":
                return new ScriptValue(calendar.get(Calendar.DAY_OF_WEEK));
            default:
                return null;
        }
    }
}

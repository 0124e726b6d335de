/*
 * Supplies clock readings and small array helpers, both as static methods and, through invoke, as
 * named functions that theme scripts can call. Every time method reads a fresh Calendar in the
 * default time zone, so separate calls may reflect different instants. invoke matches the
 * requested name against four fixed function names and unpacks positional ScriptValue arguments.
 */
package theme_engine;

import com.cmcm.gl.engine.c3dengine.util.CoordinateUtils;

import java.util.Calendar;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptFunctionProvider;

/**
 * Common utility class for theme operations.
 * Provides time-related helper methods and script function support.
 */
public class ThemeCommonUtils implements ScriptFunctionProvider {
    /**
     * These are the script-visible names that invoke dispatches on; the hour, minute, second, day,
     * month and year string methods have no entry here.
     */
    private static final String COORDINATES_FUNC = "conversionCoordinatesSG";
    private static final String TIME_ARRAY_FUNC = "getTimeArray";
    private static final String FLOAT_ARRAY_FUNC = "getFloatFromArray";
    private static final String TIME_STRING_FUNC = "getTimeString";
    /**
     * Splits the current time into decimal digits, hour first. For 14:30:45 the result is
     * [1,4,3,0,4,5]; for 9:05:07 the zero hour tens digit is dropped, giving [9,0,5,0,7].
     */
    public static int[] getTimeArray() {
        Calendar mCalendar = Calendar.getInstance();
        int Hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int hourTen = Hour / 10;
        int hourOne = Hour - hourTen * 10;
        int offset = 0;
        int resultSize = 5;
        // Only the hour can lose its leading zero, because minutes and seconds always contribute
        // two digits each, so the array holds five or six entries.
        if (hourTen > 0) {
            resultSize = 6;
        }
        int[] result = new int[resultSize];
        if (hourTen > 0) {
            result[offset] = hourTen;
            offset++;
        }
        result[offset] = hourOne;
        offset++;

        int Min = mCalendar.get(Calendar.MINUTE);
        int minTen = Min / 10;
        int minOne = Min - minTen * 10;

        result[offset] = minTen;
        offset++;
        result[offset] = minOne;
        offset++;

        int second = mCalendar.get(Calendar.SECOND);
        int secondTen = second / 10;
        int secondOne = second - secondTen * 10;
        result[offset] = secondTen;
        offset++;
        result[offset] = secondOne;
        return result;
    }

    public static String getTimeString() {
        Calendar calendar = Calendar.getInstance();
        // Fields are not zero-padded. For example, 9:05:07 gives "9:5:7".
        return calendar.get(Calendar.HOUR_OF_DAY)+ ":"+calendar.get(Calendar.MINUTE) + ":" +calendar.get(Calendar.SECOND);
    }

    /**
     * Returns the element at index, or 0 for a negative index or one at or past the end; for
     * example, index 3 on a three-element array gives 0.
     */
    public static float getFloatFromArray(float[] array, int index) {
        if(index >= 0 && index < array.length){
            return array[index];
        }
        return 0;
    }

    /**
     * Returns the 24-hour clock hour without padding, for example "7" at 07:15.
     */
    public static String getHourString() {
        Calendar mCalendar = Calendar.getInstance();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        return hour + "";
    }

    public static String getMinuteString() {
        Calendar mCalendar = Calendar.getInstance();
        int min = mCalendar.get(Calendar.MINUTE);
        return min + "";
    }
    public static String getSecondString() {
        Calendar mCalendar = Calendar.getInstance();
        int second = mCalendar.get(Calendar.SECOND);
        return second + "";
    }

    public static String getDayString() {
        Calendar mCalendar = Calendar.getInstance();
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        return day + "";
    }

    public static String getMonthString() {
        Calendar mCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January yields "1" after adding one.
        int month = mCalendar.get(Calendar.MONTH) + 1;
        return month + "";
    }

    public static String getYearString() {
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        return year + "";
    }

    /**
     * Dispatches by name, and an unrecognised name returns null. Arguments are read by position,
     * so callers must supply them in the order each function expects.
     */
    @Override
    public ScriptValue invoke(String name, ScriptValue... args) {
        if(FLOAT_ARRAY_FUNC.equals(name)){
            // The float index is narrowed with an int cast, which truncates toward zero, so 2.9
            // selects element 2.
            return new ScriptValue(this.getFloatFromArray(args[0].floatArrayValue,(int)args[1].floatValue));
        }
        if(COORDINATES_FUNC.equals(name)){
            return new ScriptValue(CoordinateUtils.convertCoordinates(args[0].floatValue, args[1].floatValue));
        }
        if(TIME_STRING_FUNC.equals(name)){
            return new ScriptValue(this.getTimeString());
        }
        if(TIME_ARRAY_FUNC.equals(name)){
            return new ScriptValue(getTimeArray());
        }

        return null ;
    }
}

/*
 * Tests the built-in utility models that theme scripts reach through CallMethod, and the static
 * time and array helpers of ThemeCommonUtils. Most cases go through util, which writes a
 * one-function theme to a temporary file, loads it into a new ScriptEngine and calls f on a new
 * instance. Each call is therefore isolated from the others, except for state kept outside the
 * engine, as the Settings test relies on.
 */
package theme_engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.cmcm.gl.engine.c3dengine.display.DisplayInfo;

import example.Themes;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ThemeCommonUtilsTest {

    /** The value that a theme function gets from one CallMethod. */
    private static ScriptValue util(String model, String method, String args) {
        // A new engine per call, so no variable or global carries from one util call to the next.
        ScriptEngine engine = new ScriptEngine();
        // The arguments go in as one comma-separated string; the method's result lands in r, which
        // the function returns.
        Themes.load(engine, Themes.script("m", "<Function action='f'><CallMethod model='" + model + "' method='" + method
                + "' args='" + args + "' target='r'/><Return value='r'/></Function>"), null);
        return engine.callFunction(engine.createInstance(), "m", "f");
    }

    @Test
    public void scriptsReachEveryBuiltInUtility() {
        // pow(2, 10) = 1024 and max(3, 7) = 7, with the arguments taken as floats in the order
        // given.
        assertEquals(1024, util("Math", "pow", "2,10").floatValue, 0);
        assertEquals(7, util("Math", "max", "3,7").floatValue, 0);
        float random = util("Math", "random", "").floatValue;
        assertTrue(random >= 0 && random < 1);
        // Argument order matters: 1 - 2.5 = -1.5, and 5 / 2 = 2.5 shows division is not integer
        // division. 7 mod 3 = 1.
        assertEquals(-1.5f, util("Calculate", "sub", "1,2.5").floatValue, 0);
        assertEquals(12, util("Calculate", "mul", "3,4").floatValue, 0);
        assertEquals(2.5f, util("Calculate", "div", "5,2").floatValue, 0);
        assertEquals(1, util("Calculate", "mod", "7,3").floatValue, 0);
        // Model and product come back as strings and the SDK level as a float.
        assertEquals(Build.MODEL, util("Product", "getModel", "").stringValue);
        assertEquals(Build.PRODUCT, util("Product", "getProduct", "").stringValue);
        assertEquals(Build.VERSION.SDK_INT, util("Product", "getSdkVersion", "").floatValue, 0);
        // The month is one-based (Calendar.MONTH + 1), while the year and day of week are
        // Calendar's own values.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, util("TimeDate", "getMonth", "").floatValue, 0);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), util("TimeDate", "getYear", "").floatValue, 0);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), util("TimeDate", "getDayOfWeek", "").floatValue, 0);
        // Screen point (0, 0), the top left corner, maps to (-halfWidth, halfHeight) in scene
        // space, whose origin is the centre with y up.
        assertArrayEquals(new float[] {-DisplayInfo.halfWidth, DisplayInfo.halfHeight},
                util("ThemeCommonUtils", "conversionCoordinatesSG", "0,0").floatArrayValue, 0);
        // Each time field may be one or two digits, so values are not zero-padded.
        assertTrue(util("ThemeCommonUtils", "getTimeString", "").stringValue.matches("\\d{1,2}:\\d{1,2}:\\d{1,2}"));
    }

    @Test
    public void mathMatchesNameAndArgumentCountAndUnknownNamesGiveNothing() {
        assertEquals(3, util("Math", "abs", "-3").floatValue, 0);
        assertEquals(2, util("Math", "round", "1.6").floatValue, 0);
        // With one argument pow matches no method, because name and argument count must both fit.
        // The result is still a value, not null, with no string and a float of 0.
        ScriptValue missing = util("Math", "pow", "2");
        assertNull(missing.stringValue);
        assertEquals(0, missing.floatValue, 0);
    }

    @Test
    public void sensorConverterMapsLinearlyAndClampsToTheTargetRange() {
        // Arguments are value, input min, input max, output min and output max. Here 7.5 lies (7.5
        // + 10) / 20 = 0.875 along -10..10, which gives 87.5 on 0..100.
        assertEquals(87.5f, util("SensorConverter", "convert", "7.5,-10,10,0,100").floatValue, 0);
        // 20 lies past the input maximum, so the result is clamped to 100.
        assertEquals(100, util("SensorConverter", "convert", "20,0,10,0,100").floatValue, 0);
        // A reversed output range maps linearly too: 2.5 is 0.25 along 0..10, and 100 - 0.25 * 100
        // = 75.
        assertEquals(75, util("SensorConverter", "convert", "2.5,0,10,100,0").floatValue, 0);
        // -5 lies below the input minimum, so it is clamped to the output end for input 0, which
        // is 100 here.
        assertEquals(100, util("SensorConverter", "convert", "-5,0,10,100,0").floatValue, 0);
    }

    @Test
    public void settingsKeepValuesBetweenEngines() {
        // Each util call uses a new engine, so reading back "blue" shows Settings keeps values
        // outside the engine. An unset key gives a null string.
        assertNull(util("Settings", "get", "neverSet").stringValue);
        util("Settings", "set", "colour,blue");
        assertEquals("blue", util("Settings", "get", "colour").stringValue);
    }

    @Test
    public void timeArrayFeedsGetFloatFromArrayFromScripts() {
        ScriptEngine engine = new ScriptEngine();
        // The time array is kept in the variable digits and passed to getFloatFromArray by name,
        // with the fractional index 1.9.
        Themes.load(engine, Themes.script("m", "<Function action='f'>"
                + "<CallMethod model='ThemeCommonUtils' method='getTimeArray' target='digits'/>"
                + "<CallMethod model='ThemeCommonUtils' method='getFloatFromArray' args='digits,1.9' target='r'/>"
                + "<Return value='r'/></Function>"), null);
        float digit = engine.callFunction(engine.createInstance(), "m", "f").floatValue;
        // Index 1.9 reads element 1, so the index is truncated, not rounded.
        assertEquals(ThemeCommonUtils.getTimeArray()[1], digit, 0);
    }

    @Test
    public void staticHelpersGiveTheTimeAsDigitsAndUnpaddedText() {
        // Retries, at most three times, when the time string changes between the two reads, so the
        // digits and texts are compared within one second.
        for (int attempt = 0; attempt < 3; attempt++) {
            String before = ThemeCommonUtils.getTimeString();
            int[] digits = ThemeCommonUtils.getTimeArray();
            String month = ThemeCommonUtils.getMonthString();
            if (!before.equals(ThemeCommonUtils.getTimeString())) {
                continue;
            }
            String[] fields = before.split(":");
            assertEquals(3, fields.length);
            assertEquals(ThemeCommonUtils.getHourString(), fields[0]);
            assertEquals(ThemeCommonUtils.getMinuteString(), fields[1]);
            // Expected digits are the hour text as it stands, then two digits each for minutes and
            // seconds. For example, "9:5:7" gives 90507.
            StringBuilder expected = new StringBuilder(fields[0]);
            expected.append(Integer.parseInt(fields[1]) / 10).append(Integer.parseInt(fields[1]) % 10)
                    .append(Integer.parseInt(fields[2]) / 10).append(Integer.parseInt(fields[2]) % 10);
            StringBuilder actual = new StringBuilder();
            for (int digit : digits) {
                actual.append(digit);
            }
            assertEquals(expected.toString(), actual.toString());
            // The month text is one-based and unpadded, such as "3" rather than "03".
            assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1), month);
            return;
        }
    }

    @Test
    public void getFloatFromArrayGivesZeroOutsideTheArray() {
        float[] values = {4, 5};
        assertEquals(5, ThemeCommonUtils.getFloatFromArray(values, 1), 0);
        // Index 2 past the end and index -1 both give 0 instead of throwing.
        assertEquals(0, ThemeCommonUtils.getFloatFromArray(values, 2), 0);
        assertEquals(0, ThemeCommonUtils.getFloatFromArray(values, -1), 0);
    }
}

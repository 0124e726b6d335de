/*
 * Tests ThemeXmlParser and the script engine it fills: element building and listener events, null
 * on failure, functions registered per model, operand lookup order, variable scoping across
 * instances, IF/ELSEIF/ELSE branching with early Return, judge comparisons and CallMethod
 * dispatch. JUnit makes a new test object for each test method, so the engine field starts empty
 * in every test. Most tests load functions through load into a model named m and call them on the
 * instance id load returns; the judge helper uses its own engine per call.
 */
package theme_engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import example.ThemeExample;
import example.Themes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

@RunWith(RobolectricTestRunner.class)
public class ThemeXmlParserTest {
    private final ScriptEngine engine = new ScriptEngine();

    /**
     * The functions are wrapped in a Group named m. The instance is created after loading, and its
     * id is returned for callFunction.
     */
    private int load(String functions) {
        Themes.load(engine, Themes.script("m", functions), null);
        return engine.createInstance();
    }

    @Test
    public void loadThemeBuildsTheConfiguredModelsAndTellsTheListener() {
        List<String> events = new ArrayList<>();
        ModelNode top = Themes.load(engine, "<Group name='top'><Group name='a'><ParticleEmitter name='b' particlesMax='5'/>"
                + "</Group><Unlisted name='x'/><Group name='c'/></Group>", new ParseListener() {
                    @Override
                    public void onStart() {
                        events.add("start");
                    }

                    @Override
                    public void onElementStart(ModelNode element) {
                        events.add("+" + element.getName());
                    }

                    @Override
                    public void onElementEnd(ModelNode element) {
                        events.add("-" + element.getName());
                    }

                    @Override
                    public void onEnd() {
                        events.add("end");
                    }
                });

        // Start and end wrap everything; each element starts before its children and ends after
        // them, depth-first. The Unlisted element shows up nowhere, neither here nor among top's
        // children.
        assertEquals(List.of("start", "+top", "+a", "+b", "-b", "-a", "+c", "-c", "-top", "end"), events);
        assertNull(top.getParent());
        assertEquals(2, top.getChildren().size());
        ModelNode a = top.getChildren().get(0);
        ModelNode b = a.getChildren().get(0);
        assertSame(top, a.getParent());
        assertSame(a, b.getParent());
        assertTrue(b instanceof ThemeExample.ParticleEmitter);
        // Attribute values stay strings; "5" is not converted.
        assertEquals("5", b.getAttributes().get("particlesMax"));
        assertEquals("c", top.getChildren().get(1).getName());
    }

    @Test
    public void loadThemeGivesNullForAMissingFileOrBadXml() {
        // Null for a path with no file, and for a closing tag that does not match the open
        // element.
        assertNull(new ThemeXmlParser(engine, new ThemeExample.Config()).loadTheme("/no/such/theme", null));
        assertNull(Themes.load(engine, "<Group name='a'><Group name='b'></Broken></Group>", null));
    }

    @Test
    public void functionsAreRegisteredUnderTheirModelAndBindTheirArgs() {
        // Each function belongs to the model whose Script holds it, so times is found under inner
        // only. CallFunc with model='inner' reaches it from outer, and spaces in args='a, b' are
        // ignored when parameters are named.
        Themes.load(engine, "<Group name='outer'><Group name='inner'><Script><Function action='times' args='a, b'>"
                + "<CallMethod model='Calculate' method='mul' args='a,b' target='r'/><Return value='r'/></Function></Script></Group>"
                + "<Script><Function action='go'><CallFunc model='inner' action='times' args='6,7' target='x'/><Return value='x'/>"
                + "</Function></Script></Group>", null);

        assertTrue(engine.hasFunction("inner", "times"));
        assertFalse(engine.hasFunction("outer", "times"));
        // go calls inner's times with 6 and 7, and mul returns 6 * 7 = 42.
        assertEquals(42, engine.callFunction(engine.createInstance(), "outer", "go").floatValue, 0);
    }

    @Test
    public void operandsAreParametersThenVariablesThenGlobalsThenObjectsThenLiterals() {
        // "p" names a global, a parameter and a registered object at once, so the result shows
        // which source wins.
        Object thing = new Object();
        engine.getObjectRegistry().register("thing", thing);
        engine.getObjectRegistry().register("p", thing);
        // byParam returns 30, from the parameter, rather than the global p of 1 or the object, so
        // parameters come first.
        int id = load("<GlobalVar name='p' type='float' value='1'/><GlobalVar name='v' type='float' value='2'/>"
                + "<GlobalVar name='g' type='boolean' value='true'/><GlobalVar name='shadowed' type='string' value='global'/>"
                + "<Function action='param' args='p'><Return value='p'/></Function>"
                + "<Function action='byParam'><CallFunc action='param' args='30' target='r'/><Return value='r'/></Function>"
                + "<Function action='variable'><Return value='v'/></Function>"
                + "<Function action='global'><Return value='g'/></Function>"
                + "<Function action='globalFirst'><Return value='shadowed'/></Function>"
                + "<Function action='object'><Return value='thing'/></Function>"
                + "<Function action='number'><Return value=' 2.5 '/></Function>"
                + "<Function action='bool'><Return value='false'/></Function>"
                + "<Function action='text'><Return value='hello'/></Function>");
        // Set after loading, the instance value 20 beats the GlobalVar value 2 of the same name,
        // so variables come before globals.
        engine.setVariable(id, "v", new ScriptValue(20));
        // Registered after loading, yet the global string is still returned, so globals come
        // before objects.
        engine.getObjectRegistry().register("shadowed", thing);

        assertEquals(30, engine.callFunction(id, "m", "byParam").floatValue, 0);
        assertEquals(20, engine.callFunction(id, "m", "variable").floatValue, 0);
        assertTrue(engine.callFunction(id, "m", "global").booleanValue);
        assertEquals("global", engine.callFunction(id, "m", "globalFirst").stringValue);
        assertSame(thing, engine.callFunction(id, "m", "object").objectValue);
        // Surrounding spaces are trimmed before a literal is read as the number 2.5.
        assertEquals(2.5f, engine.callFunction(id, "m", "number").floatValue, 0);
        // The literal false becomes a boolean with no string. A word that names nothing, like
        // hello, becomes a string.
        ScriptValue bool = engine.callFunction(id, "m", "bool");
        assertFalse(bool.booleanValue);
        assertNull(bool.stringValue);
        assertEquals("hello", engine.callFunction(id, "m", "text").stringValue);
    }

    @Test
    public void varAssignsInTheFirstScopeHoldingTheNameAndNewNamesLastInTheInstance() {
        // init creates own on the calling instance, and bump adds 1 to own and copies it into the
        // global shared. setParam assigns to its parameter own, and readShared reads the global.
        int first = load("<GlobalVar name='shared' type='float' value='0'/>"
                + "<Function action='init'><Var name='own' type='int' value='0'/></Function>"
                + "<Function action='bump'><CallMethod model='Calculate' method='add' args='own,1' target='own'/>"
                + "<Var name='shared' value='own'/><Return value='own'/></Function>"
                + "<Function action='setParam' args='own'><Var name='own' value='100'/><Return value='own'/></Function>"
                + "<Function action='viaParam'><CallFunc action='setParam' args='5' target='r'/><Return value='own'/></Function>"
                + "<Function action='readShared'><Return value='shared'/></Function>");
        int second = engine.createInstance();
        engine.callFunction(first, "m", "init");
        engine.callFunction(first, "m", "bump");
        // Two bumps on first give 2. second has its own own, so one bump there gives 1.
        assertEquals(2, engine.callFunction(first, "m", "bump").floatValue, 0);
        engine.callFunction(second, "m", "init");
        assertEquals(1, engine.callFunction(second, "m", "bump").floatValue, 0);

        // second's bump set shared to 1 last, and first reads that 1, so globals are shared across
        // instances.
        assertEquals(1, engine.callFunction(first, "m", "readShared").floatValue, 0);
        // The Var in setParam changed only the parameter, the first scope holding own, so first's
        // instance own is still 2.
        assertEquals(2, engine.callFunction(first, "m", "viaParam").floatValue, 0);
    }

    @Test
    public void nestedIfElseIfElseTakeOneBranchAndReturnEndsTheFunction() {
        // Traces: 95 gives A. 50 enters the nested IF and gives edge. 85 and 60 give high and mid.
        // 10 gives low, and -5 gives negative. Every branch returns, so "unreached" is never
        // returned.
        int id = load("<Function action='grade' args='s'>"
                + "<IF judge='s >= 90'/><Return value='A'/>"
                + "<ELSEIF judge='s >= 50'/>"
                + "<IF judge='s == 50'/><Var name='x' value='edge'/><ELSEIF judge='s > 80'/><Var name='x' value='high'/>"
                + "<ELSE/><Var name='x' value='mid'/><ENDIF/><Return value='x'/>"
                + "<ELSEIF judge='s >= 0'/><Return value='low'/>"
                + "<ELSE/><Return value='negative'/><ENDIF/>"
                + "<Return value='unreached'/></Function>"
                + "<Function action='early'><Var name='y' value='1'/><Return value='y'/><Var name='y' value='2'/></Function>"
                + "<Function action='readY'><Return value='y'/></Function>"
                + "<Function action='run'><CallFunc action='grade' args='score' target='g'/><Return value='g'/></Function>");
        String[] expected = {"A", "edge", "high", "mid", "low", "negative"};
        float[] scores = {95, 50, 85, 60, 10, -5};
        for (int i = 0; i < scores.length; i++) {
            // score is an instance variable that run passes to grade as its argument.
            engine.setVariable(id, "score", new ScriptValue(scores[i]));
            assertEquals(expected[i], engine.callFunction(id, "m", "run").stringValue);
        }

        // Return ends early, so the later Var never sets y to 2; readY still sees 1, because y was
        // a new name kept on the instance.
        assertEquals(1, engine.callFunction(id, "m", "early").floatValue, 0);
        assertEquals(1, engine.callFunction(id, "m", "readY").floatValue, 0);
    }

    /**
     * A new engine per call, with a and b set as instance variables; b may be null when the judge
     * names only a.
     */
    private boolean judge(String judge, ScriptValue a, ScriptValue b) {
        ScriptEngine engine = new ScriptEngine();
        Themes.load(engine, Themes.script("j", "<Function action='f'><IF judge='" + judge + "'/><Return value='true'/><ENDIF/>"
                + "<Return value='false'/></Function>"), null);
        int id = engine.createInstance();
        engine.setVariable(id, "a", a);
        engine.setVariable(id, "b", b);
        return engine.callFunction(id, "j", "f").booleanValue;
    }

    @Test
    public void judgesCompareNumbersAsNumbersAndStringsAsText() {
        ScriptValue two = new ScriptValue(2);
        ScriptValue ten = new ScriptValue(10);
        // &lt; is the XML escape for <, which may not appear raw in an attribute value.
        assertTrue(judge("a &lt; b", two, ten));
        assertFalse(judge("a > b", two, ten));
        assertTrue(judge("a &lt;= b", ten, ten));
        assertTrue(judge("a >= b", ten, two));
        assertTrue(judge("a != b", two, ten));
        assertFalse(judge("a == b", two, ten));
        // Strings compare as text: "10" sorts before "2" because '1' precedes '2'.
        assertTrue(judge("a &lt; b", new ScriptValue("10"), new ScriptValue("2")));
        assertTrue(judge("a == b", new ScriptValue("on"), new ScriptValue("on")));
        // A numeric literal on the right is compared with a as a number.
        assertTrue(judge("a == 2", two, null));

        // A lone operand is tested for truth: 0, the empty string and false are false, while 10
        // and "x" are true.
        assertFalse(judge("a", new ScriptValue(0), null));
        assertTrue(judge("a", ten, null));
        assertFalse(judge("a", new ScriptValue(""), null));
        assertTrue(judge("a", new ScriptValue("x"), null));
        assertFalse(judge("a", new ScriptValue(false), null));
    }

    @Test
    public void callMethodReachesProvidersAndScriptObjectsAndMissingTargetsDoNothing() {
        List<Value[]> calls = new ArrayList<>();
        // The ScriptObject receives the method name and the resolved arguments and returns their
        // count.
        engine.getObjectRegistry().register("echo", (ScriptObject) (method, params) -> {
            calls.add(params);
            return new Value(params.length);
        });
        engine.getObjectRegistry().register("plain", new Object());
        // From args '1, x ,true' echo gets three values: 1, then "x" trimmed and unresolved so
        // kept as text, then the boolean true. The calls on plain, nobody, Calculate.nosuch and
        // the missing function each leave a target that judges false; otherwise "wrong" would be
        // returned.
        int id = load("<Function action='f'><CallMethod model='echo' method='count' args='1, x ,true' target='n'/>"
                + "<CallMethod model='plain' method='count' target='p'/><CallMethod model='nobody' method='count' target='q'/>"
                + "<CallMethod model='Calculate' method='nosuch' args='1,2' target='c'/><CallFunc action='missing' target='f'/>"
                + "<IF judge='p'/><Return value='wrong'/><ENDIF/><IF judge='q'/><Return value='wrong'/><ENDIF/>"
                + "<IF judge='c'/><Return value='wrong'/><ENDIF/><IF judge='f'/><Return value='wrong'/><ENDIF/>"
                + "<Return value='n'/></Function>");

        assertEquals(3, engine.callFunction(id, "m", "f").floatValue, 0);
        // echo ran exactly once, so none of the other calls reached it.
        assertEquals(1, calls.size());
        assertEquals("x", calls.get(0)[1].stringValue);
        assertTrue(calls.get(0)[2].booleanValue);
        // Calling an undefined function directly gives null, unlike a failed CallMethod inside a
        // script.
        assertNull(engine.callFunction(id, "m", "missing"));
        assertFalse(engine.hasFunction("m", "missing"));
    }
}

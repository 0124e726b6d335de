/*
 * Tests a scene object that wraps a 3D container node and runs theme script functions, under
 * Robolectric at xhdpi so one dp is two pixels. Each test loads a script named after the object
 * into the shared ScriptEngine. It then drives the object through dispatchDraw, its touch
 * listener, launcher events, direct calls or attribute maps, and checks the node's position,
 * rotation, scale and draw count. Script functions such as init, onUpdate, onDrawStart, onDraw and
 * the touch and launcher handlers are found by action name. Attached animators change which of
 * them run, and are removed only after a frame's draw.
 */
package com.engine.parser.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.display.DisplayInfo;
import com.cmcm.gl.engine.c3dengine.object.Object3dContainer;
import com.cmcm.gl.render.RenderContext;
import com.engine.parser.particle.input.InputState;
import com.engine.parser.particle.scene.animator.Animator;
import com.engine.parser.particle.scene.animator.FrameAnimator;
import com.engine.parser.particle.scene.animator.RepeatAnimator;

import example.ThemeExample;
import example.Themes;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class SceneObjectTest {
    private final ScriptEngine engine = new ScriptEngine();
    /**
     * Objects reach the engine through this context, so scripts loaded with Themes.load are
     * visible to them.
     */
    private final ParticleContext context = new ParticleContext(engine);

    @Before
    public void setUp() {
        // The GL engine gets the application context before any node is built.
        GLEngine.getInstance().setContext(RuntimeEnvironment.getApplication());
        // touchMoveEnabled is static and the touch test sets it to true, so it is cleared here to
        // keep the later assertion that it stays false independent of test order.
        InputState.touchMoveEnabled = false;
    }

    /** An object named o, 100 wide and high, with the given script functions loaded. */
    private SceneObject load(String functions) {
        // Themes.script wraps the functions in a script for model o; loadScript then binds the
        // object to that model.
        Themes.load(engine, Themes.script("o", functions), null);
        SceneObject object = new SceneObject(context, new Object3dContainer());
        // The size bounds the hit area: a point 10 right of centre hits, one 70 right of centre
        // misses.
        object.getNode().setSize(100, 100);
        // Loading runs init at once, as the first test's z of 1 shows.
        object.loadScript("o");
        return object;
    }

    /** A function that adds 1 to the object's property through its getter and setter. */
    private static String bump(String action, String property) {
        // Each run adds exactly 1, so the property's value counts how often the function ran; v is
        // a new name, so it is stored among the instance's variables.
        return "<Function action='" + action + "'><CallMethod model='o' method='get" + property + "' target='v'/>"
                + "<CallMethod model='Calculate' method='add' args='v,1' target='v'/>"
                + "<CallMethod model='o' method='set" + property + "' args='v'/></Function>";
    }

    /**
     * Counts update and stop calls and keeps the last frame number passed to onFrame, so tests can
     * see when the object drives it.
     */
    private static class Counter extends FrameAnimator {
        int updates;
        int stops;
        int frame;

        @Override
        public void update() {
            updates++;
        }

        @Override
        public void stop() {
            stops++;
        }

        @Override
        public void onFrame(int frame) {
            this.frame = frame;
        }
    }

    @Test
    public void loadScriptRunsInitOnceAndOnUpdateEachFrameOnlyWhileThereIsNoAnimator() {
        // init bumps Z once; onUpdate bumps X on each draw, and each draw also draws the node.
        SceneObject object = load(bump("init", "Z") + bump("onUpdate", "X"));
        assertEquals(1, object.getPosition().z, 0);
        object.dispatchDraw();
        object.dispatchDraw();
        assertEquals(2, object.getPosition().x, 0);
        assertEquals(2, object.getNode().getDrawCount());

        // While an animator is attached, onUpdate is skipped and the animator is updated instead.
        // removeAnimator takes effect only after the next draw, so the animator is updated once
        // more (updates becomes 2), and only the draw after that runs onUpdate again, taking x to
        // 3.
        Counter animator = new Counter();
        object.addAnimator(animator);
        object.dispatchDraw();
        assertEquals(2, object.getPosition().x, 0);
        assertEquals(1, animator.updates);
        object.removeAnimator(animator);
        object.dispatchDraw();
        assertEquals(2, animator.updates);
        object.dispatchDraw();
        assertEquals(3, object.getPosition().x, 0);
        assertEquals(1, object.getPosition().z, 0);
    }

    @Test
    public void onDrawStartWinsOverOnUpdateAndOnDrawReplacesTheDraw() {
        // When onDrawStart exists it runs instead of onUpdate, so Y moves and X does not; onDraw
        // replaces the node's own draw, so the draw count stays 0 unless the script calls draw,
        // and drawIt is never called here.
        SceneObject object = load(bump("onDrawStart", "Y") + bump("onUpdate", "X") + bump("onDraw", "RotationX")
                + "<Function action='drawIt'><CallMethod model='o' method='draw'/></Function>");
        object.dispatchDraw();
        assertEquals(1, object.getPosition().y, 0);
        assertEquals(0, object.getPosition().x, 0);
        assertEquals(1, object.getRotation().x, 0);
        assertEquals(0, object.getNode().getDrawCount());

        // A separate object whose onDraw calls draw does draw once per frame, but with alpha 0 the
        // next dispatchDraw draws nothing.
        Themes.load(engine, Themes.script("d", "<Function action='onDraw'><CallMethod model='d' method='draw'/></Function>"), null);
        SceneObject drawing = new SceneObject(context, new Object3dContainer());
        drawing.loadScript("d");
        drawing.dispatchDraw();
        assertEquals(1, drawing.getNode().getDrawCount());
        drawing.setAlpha(0);
        drawing.dispatchDraw();
        assertEquals(1, drawing.getNode().getDrawCount());
    }

    @Test
    public void dispatchDrawUpdatesAnimatorsBeforeTheDrawAndRemovesAfterIt() {
        SceneObject object = load(bump("onUpdate", "X"));
        List<String> order = new ArrayList<>();
        // The listener records the animator count seen during the draw; the animator removes
        // itself from its target during update.
        object.setDrawListener(new DrawListener() {
            @Override
            public void onDraw() {
                order.add("draw with " + object.getAnimatorCount());
            }
        });
        object.addAnimator(new Animator() {
            @Override
            public void update() {
                order.add("update");
                target.removeAnimator(this);
            }
        });
        object.dispatchDraw();
        // The removal asked for in update is still pending while drawing (count 1) and applied
        // after the draw (count 0); onUpdate never ran, because an animator was attached for that
        // frame.
        assertEquals(List.of("update", "draw with 1"), order);
        assertEquals(0, object.getAnimatorCount());
        assertEquals(0, object.getPosition().x, 0);
    }

    @Test
    public void hiddenObjectsSkipScriptsAnimatorsDrawAndRemovals() {
        // init hides the object; a hidden object's dispatchDraw updates no animator, applies no
        // pending removal (the count stays 1), runs no onUpdate and draws nothing.
        SceneObject object = load(bump("onUpdate", "X") + "<Function action='init'>"
                + "<CallMethod model='o' method='setVisible' args='false'/></Function>");
        Counter animator = new Counter();
        object.addAnimator(animator);
        object.removeAnimator(animator);
        object.dispatchDraw();
        assertFalse(object.isVisible());
        assertEquals(0, animator.updates);
        assertEquals(1, object.getAnimatorCount());
        assertEquals(0, object.getNode().getDrawCount());
    }

    @Test
    public void scriptsDriveTheObjectThroughCall() {
        // Worked values at density 2: setZdp 3 gives z 6; getRotationY stores 20 in r, so setXdp r
        // gives x 40; setScaleAll 2,3,4 then setScaleY 5 leaves scales 2, 5, 4; setRenderFaceType
        // 2.9 is stored as 2; setScale 2 then setScaleUnit 1.5 leaves a scale unit of 3; the
        // scripted dispatchDraw draws the node once; getVisible is true, so the IF body runs
        // setYdp 4 and y becomes 8, replacing the earlier setY 2.
        SceneObject object = load("<Function action='init'>"
                + "<CallMethod model='o' method='setX' args='1'/><CallMethod model='o' method='setY' args='2'/>"
                + "<CallMethod model='o' method='setZdp' args='3'/>"
                + "<CallMethod model='o' method='setRotationX' args='10'/><CallMethod model='o' method='setRotationY' args='20'/>"
                + "<CallMethod model='o' method='setRotationZ' args='30'/><CallMethod model='o' method='setScaleAll' args='2,3,4'/>"
                + "<CallMethod model='o' method='setScaleY' args='5'/><CallMethod model='o' method='setAlpha' args='0.5'/>"
                + "<CallMethod model='o' method='setDepthTestEnabled' args='true'/>"
                + "<CallMethod model='o' method='setRenderFaceType' args='2.9'/>"
                + "<CallMethod model='o' method='setLightPosition' args='7,8,9'/>"
                + "<CallMethod model='o' method='setScale' args='2'/><CallMethod model='o' method='setScaleUnit' args='1.5'/>"
                + "<CallMethod model='o' method='getRotationY' target='r'/><CallMethod model='o' method='setXdp' args='r'/>"
                + "<CallMethod model='o' method='dispatchDraw'/><CallMethod model='o' method='getVisible' target='shown'/>"
                + "<IF judge='shown'/><CallMethod model='o' method='setYdp' args='4'/><ENDIF/></Function>");
        Object3dContainer node = object.getNode();
        float density = Resources.getSystem().getDisplayMetrics().density;
        assertEquals(2, density, 0);
        assertEquals(20 * density, object.getPosition().x, 0);
        assertEquals(4 * density, object.getPosition().y, 0);
        assertEquals(3 * density, object.getPosition().z, 0);
        assertEquals(10, object.call("getRotationX").floatValue, 0);
        assertEquals(30, object.call("getRotationZ").floatValue, 0);
        assertEquals(2, object.call("getScaleX").floatValue, 0);
        assertEquals(5, object.call("getScaleY").floatValue, 0);
        assertEquals(4, object.call("getScaleZ").floatValue, 0);
        assertEquals(0.5f, object.call("getAlpha").floatValue, 0);
        assertEquals(20 * density, object.call("getX").floatValue, 0);
        assertTrue(node.depthTestEnabled());
        assertEquals(2, node.getRenderFaceType());
        assertEquals(8, node.getLightPosition().y, 0);
        assertEquals(3, node.getScaleUnit(), 0);
        assertEquals(1, node.getDrawCount());
        // An unknown method name returns null rather than throwing.
        assertNull(object.call("unknown"));
    }

    @Test
    public void animatorsAreAddedOnceRemovedLaterAndCounted() {
        Counter first = new Counter();
        Counter second = new Counter();
        // Registered objects are resolved by name when a script passes them as arguments.
        engine.getObjectRegistry().register("first", first);
        engine.getObjectRegistry().register("second", second);
        // Adding first twice still leaves two animators, so a duplicate is ignored; the Return
        // command carries getAnimatorNum back as callFunction's result.
        SceneObject object = load("<Function action='add'><CallMethod model='o' method='addAnimator' args='first'/>"
                + "<CallMethod model='o' method='addAnimator' args='first'/><CallMethod model='o' method='addAnimator' args='second'/>"
                + "<CallMethod model='o' method='getAnimatorNum' target='n'/><Return value='n'/></Function>"
                + "<Function action='removeFirst'><CallMethod model='o' method='removeAnimator' args='first'/></Function>");
        assertEquals(2, engine.callFunction(object.scriptId, "o", "add").floatValue, 0);
        assertTrue(object.call("hasAnimator").booleanValue);

        // notifyAnimators passes the frame number to the attached frame animators' onFrame.
        object.notifyAnimators(7);
        assertEquals(7, second.frame);
        // Removing an animator stops it at once but keeps it counted until removePendingAnimators
        // runs; removeAllAnimators stops the rest and leaves none.
        engine.callFunction(object.scriptId, "o", "removeFirst");
        assertEquals(1, first.stops);
        assertEquals(2, object.getAnimatorCount());
        object.removePendingAnimators();
        assertEquals(1, object.getAnimatorCount());
        object.call("removeAllAnimators");
        assertEquals(1, second.stops);
        assertFalse(object.call("hasAnimator").booleanValue);
    }

    @Test
    public void aRepeatAnimatorRemovesItselfAfterItsCycles() {
        // Only a repeat animator is accepted: adding the plain Counter through addRepeatAnimator
        // leaves the count at 1. With 2.7 as its argument the spin animator is still attached
        // after three draws and gone after the fourth, by which time z has rotated to 180.
        RepeatAnimator spin = new ThemeExample.SpinAnimator();
        engine.getObjectRegistry().register("spin", spin);
        engine.getObjectRegistry().register("plain", new Counter());
        SceneObject object = load("<Function action='init'><CallMethod model='o' method='addRepeatAnimator' args='plain,1'/>"
                + "<CallMethod model='o' method='addRepeatAnimator' args='spin,2.7'/></Function>");
        assertEquals(1, object.getAnimatorCount());
        for (int frame = 0; frame < 3; frame++) {
            object.dispatchDraw();
        }
        assertEquals(1, object.getAnimatorCount());
        object.dispatchDraw();
        assertEquals(0, object.getAnimatorCount());
        assertEquals(180, object.getRotation().z, 0);
    }

    @Test
    public void touchFunctionsGetScreenAndGlCoordinates() {
        // Touch functions are found by their action names, and loading them turns touch-move
        // tracking on. Each handler sees the screen position as onTouchX_x and _y, and a GL
        // position measured from the screen centre with y pointing up.
        SceneObject object = load("<Function action='onTouchDown'><CallMethod model='o' method='setX' args='onTouchDown_x_GL'/>"
                + "<CallMethod model='o' method='setY' args='onTouchDown_y_GL'/></Function>"
                + "<Function action='onTouchMove'><CallMethod model='o' method='setZ' args='onTouchMove_y'/></Function>"
                + "<Function action='onTouchUp'><CallMethod model='o' method='setRotationX' args='onTouchUp_x'/>"
                + "<CallMethod model='o' method='setRotationY' args='onTouchUp_y_GL'/></Function>");
        assertTrue(InputState.touchMoveEnabled);
        // Worked hit test: a point 10 right of and 20 above centre lies inside the 100 by 100
        // object, giving GL coordinates 10 and 20; 60 further right it misses.
        float x = DisplayInfo.halfWidth + 10;
        float y = DisplayInfo.halfHeight - 20;
        assertSame(object, object.hitTest(x, y));
        assertNull(object.hitTest(x + 60, y));

        object.getTouchListener().onTouchDown(x, y);
        object.getTouchListener().onTouchMove(1, 2);
        object.getTouchListener().onTouchUp(3, 4);
        assertEquals(10, object.getPosition().x, 0);
        assertEquals(20, object.getPosition().y, 0);
        // onTouchMove_y is the raw screen y 2, onTouchUp_x the raw 3, and onTouchUp_y_GL is
        // halfHeight - 4.
        assertEquals(2, object.getPosition().z, 0);
        assertEquals(3, object.getRotation().x, 0);
        assertEquals(DisplayInfo.halfHeight - 4, object.getRotation().y, 0);
    }

    @Test
    public void setTouchListenerRunsTheNamedScriptsAndSkipsEmptyOnes() {
        // setTouchListener takes down, move and up script names; the empty middle name leaves move
        // unhandled, so y stays 0.
        SceneObject object = load("<Function action='init'><CallMethod model='o' method='setTouchListener' args='press,,lift'/></Function>"
                + "<Function action='press'><CallMethod model='o' method='setX' args='onTouchDown_x'/></Function>"
                + "<Function action='lift'><CallMethod model='o' method='setZ' args='onTouchUp_x_GL'/></Function>");
        object.getTouchListener().onTouchDown(5, 6);
        object.getTouchListener().onTouchMove(7, 8);
        // An up at x = halfWidth gives a GL x of 0, so lift sets z to 0.
        object.getTouchListener().onTouchUp(DisplayInfo.halfWidth, 0);
        assertEquals(5, object.getPosition().x, 0);
        assertEquals(0, object.getPosition().y, 0);
        assertEquals(0, object.getPosition().z, 0);
        // An object with no script loaded is not hit even at the screen centre, and touch-move
        // tracking stays off.
        SceneObject untouchable = new SceneObject(context, new Object3dContainer());
        untouchable.getNode().setSize(100, 100);
        untouchable.updateBounds();
        assertNull(untouchable.hitTest(DisplayInfo.halfWidth, DisplayInfo.halfHeight));
        assertFalse(InputState.touchMoveEnabled);
    }

    @Test
    public void launcherEventsReachTheScriptOnlyWhenItHasTheStartFunction() {
        // Each bump shows whether its event reached the object. The second object has only the end
        // functions, and without a start function the end events do not reach it, leaving y and z
        // at 0.
        SceneObject object = load(bump("onIconStartDrag", "X") + bump("onIconEndDrag", "Y")
                + bump("onDesktopEffectStart", "Z") + bump("onDesktopEffectEnd", "RotationX"));
        Themes.load(engine, Themes.script("e", "<Function action='onIconEndDrag'><CallMethod model='e' method='setY' args='1'/>"
                + "</Function><Function action='onDesktopEffectEnd'><CallMethod model='e' method='setZ' args='1'/></Function>"), null);
        SceneObject endOnly = new SceneObject(context, new Object3dContainer());
        endOnly.loadScript("e");
        // The event manager comes from the shared context and delivers each launcher event to the
        // objects loaded through it.
        EventManager events = context.getEventManager();
        events.onIconDragStart();
        events.onIconDragEnd();
        events.onDesktopEffectStart();
        events.onDesktopEffectEnd();
        assertEquals(1, object.getPosition().x, 0);
        assertEquals(1, object.getPosition().y, 0);
        assertEquals(1, object.getPosition().z, 0);
        assertEquals(1, object.getRotation().x, 0);
        assertEquals(0, endOnly.getPosition().y, 0);
        assertEquals(0, endOnly.getPosition().z, 0);
    }

    @Test
    public void attributeMapsSetTheNodeAndInstallShadersFromRawResources() throws Exception {
        // Attribute keys are lower case except depthTestEnabled; scale sets the node's scale unit
        // and facetype its render face type.
        Map<String, String> attributes = new HashMap<>(Map.of("x", "1", "y", "2", "z", "3", "scale", "2", "alpha", "0.5",
                "rotationx", "10", "rotationy", "20", "depthTestEnabled", "true", "facetype", "1"));
        // A vertex shader name alone installs no custom shader; both shader_v and shader_f must be
        // present.
        attributes.put("shader_v", "glow_vertex");
        SceneObject object = SceneObject.applyAttributes(attributes, new SceneObject(context, new Object3dContainer()));
        Object3dContainer node = object.getNode();
        assertEquals(3, object.getPosition().z, 0);
        assertEquals(20, object.getRotation().y, 0);
        assertEquals(0.5f, object.getAlpha(), 0);
        assertEquals(2, node.getScaleUnit(), 0);
        assertTrue(node.depthTestEnabled());
        assertEquals(1, node.getRenderFaceType());
        assertNull(node.getCustomShader());

        attributes.put("shader_f", "glow_fragment");
        // With both names set, each shader's source is read from the raw resource of that name,
        // matching the .glsl files under src/main/res/raw.
        SceneObject.applyAttributes(attributes, object);
        String vertex = Files.readString(Paths.get("src/main/res/raw/glow_vertex.glsl"));
        String fragment = Files.readString(Paths.get("src/main/res/raw/glow_fragment.glsl"));
        assertEquals(vertex, node.getCustomShader().getVertexSource());
        assertEquals(fragment, node.getCustomShader().getFragmentSource());

        // setShaderIds takes the vertex id first, so passing the fragment id there makes the
        // fragment text the vertex source; setShaderSource then takes vertex and fragment text
        // directly.
        object.setShaderIds(context.getResourceId("glow_fragment"), context.getResourceId("glow_vertex"));
        assertEquals(fragment, node.getCustomShader().getVertexSource());
        object.setShaderSource("v", "f");
        assertEquals("f", node.getCustomShader().getFragmentSource());
        // A null map leaves the object as it is and returns it.
        assertSame(object, SceneObject.applyAttributes(null, object));
    }

    @Test
    public void lifecyclePreparesDestroysAndLinksParents() {
        Object3dContainer childNode = new Object3dContainer();
        Object3dContainer node = new Object3dContainer();
        node.addChild(childNode);
        // The parent wraps a node that already holds a child node; adding the scene child links it
        // back to the parent.
        SceneParent parent = new SceneParent(context, node);
        SceneObject child = load(bump("onUpdate", "X"));
        parent.addChild(child);
        assertSame(parent, child.getParent());

        RenderContext render = new RenderContext();
        // prepareRender hands the render context to the parent's node.
        parent.prepareRender(render);
        assertSame(render, node.getRenderContext());
        // The parent reports depth testing as enabled once its child node enables it.
        assertFalse(parent.isDepthTestEnabled());
        childNode.depthTestEnabled(true);
        assertTrue(parent.isDepthTestEnabled());

        // Drawing the parent runs the child's onUpdate once and draws the parent node once;
        // destroy then drops the node.
        parent.dispatchDraw();
        assertEquals(1, child.getPosition().x, 0);
        assertEquals(1, node.getDrawCount());
        parent.destroy();
        assertNull(parent.getNode());
    }
}

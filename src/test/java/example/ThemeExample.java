/*
 * Loads a theme, prints its model tree and its report functions, then turns the root and each
 * descendant model into a scene object and prints every object's state after each stimulus: script
 * init, single frames, one touch per object, and launcher drag and desktop-effect events. Built
 * objects go into two parallel lists, objects and names, which must stay index-aligned because
 * every loop reads names.get(i) beside objects.get(i). The scene itself sits at index 0 under the
 * root's name. Each descendant follows in depth-first order, added straight under the scene, so
 * the model tree is flattened to one level.
 */
package example;

import android.os.SystemClock;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.display.DisplayInfo;
import com.cmcm.gl.engine.c3dengine.object.Object3dContainer;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.render.RenderContext;
import com.engine.parser.particle.ParticleContext;
import com.engine.parser.particle.SceneObject;
import com.engine.parser.particle.SceneParent;
import com.engine.parser.particle.input.InputState;
import com.engine.parser.particle.scene.animator.RepeatAnimator;
import com.engine.parser.scene.node.render.particle.ParticleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import theme_engine.ParseListener;
import theme_engine.ParserConfig;
import theme_engine.ThemeXmlParser;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptEngine;

/**
 * The launcher's part, run under Robolectric: loads a theme (-Dtheme=path without ".xml", or the
 * sample), prints its tree and the results of the functions named by the top model's "report"
 * attribute, then builds a scene object per named model and drives frames, touches and launcher
 * events, printing what each step changed.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeExample {

    /** The tags this launcher builds as models: the nested classes below. */
    public static class Config implements ParserConfig {
        @Override
        public String getFileSuffix() {
            return ".xml";
        }

        @Override
        public String getClassPrefix() {
            // Joined with a tag name this forms a nested class's binary name here, so "Group"
            // becomes example.ThemeExample$Group.
            return "example.ThemeExample$";
        }

        @Override
        public Set getTagNames() {
            // Only these two tags are built; ThemeXmlParserTest shows that an element with any
            // other tag is absent from the built tree.
            return Set.of("Group", "ParticleEmitter");
        }
    }

    public static class Group extends ModelNode {
        public static ModelNode create(XmlPullParser parser, ModelNode parent) {
            return attach(new Group(), parser, parent);
        }
    }

    public static class ParticleEmitter extends ModelNode {
        public static ModelNode create(XmlPullParser parser, ModelNode parent) {
            return attach(new ParticleEmitter(), parser, parent);
        }
    }

    /** Turns its target 45 degrees a frame; a quarter turn is one cycle. */
    public static class SpinAnimator extends RepeatAnimator {
        @Override
        protected boolean step() {
            target.getRotation().z += 45;
            return target.getRotation().z % 90 == 0;
        }
    }

    /**
     * Index-aligned with names: entry i of each list describes the same object, kept so by add.
     */
    private final List<SceneObject> objects = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Test
    public void run() {
        // Runs first so the engine holds the application context before any parsing or scene
        // building.
        GLEngine.getInstance().setContext(RuntimeEnvironment.getApplication());
        ScriptEngine engine = new ScriptEngine();
        // Registered under "spin" so theme scripts can name this animator as an operand, since
        // unresolved operands fall back to the object registry.
        engine.getObjectRegistry().register("spin", new SpinAnimator());
        // The path has no ".xml" suffix; the parser's configured suffix is appended to it.
        String theme = System.getProperty("theme", "src/test/resources/example/sample");
        ModelNode root = new ThemeXmlParser(engine, new Config()).loadTheme(theme, new ParseListener() {
            // Nesting level: it is raised before printing, so the root is indented two spaces and
            // each deeper level two more.
            private int depth;

            @Override
            public void onStart() {
                System.out.println("== theme " + theme + ".xml");
            }

            @Override
            public void onElementStart(ModelNode element) {
                System.out.println("  ".repeat(++depth) + element.getClass().getSimpleName() + " " + element.getAttributes());
            }

            @Override
            public void onElementEnd(ModelNode element) {
                depth--;
            }

            @Override
            public void onEnd() {
                System.out.println("== loaded");
            }
        });
        // loadTheme gives null for a missing file or malformed XML, so nothing below would have a
        // model to work from.
        if (root == null) {
            System.out.println("no theme could be read from " + theme + ".xml");
            return;
        }

        // One script instance serves all report calls, so a variable one report function sets is
        // seen by the next.
        int id = engine.createInstance();
        String report = root.getAttributes().get("report");
        // A missing attribute yields no calls. "a,b" calls a and then b. Names are not trimmed, so
        // "a, b" asks for a function named " b".
        for (String action : report == null ? new String[0] : report.split(",")) {
            System.out.println(action + "() = " + show(engine.callFunction(id, root.getName(), action)));
        }

        ParticleContext context = new ParticleContext(engine);
        // The scene wraps its own container and is recorded as the root model's object, so it gets
        // the root's script below.
        SceneParent scene = new SceneParent(context, new Object3dContainer());
        add(scene, root);
        for (ModelNode model : descendants(root, new ArrayList<>())) {
            SceneObject object;
            if (model instanceof ParticleEmitter) {
                // Emitter models get the engine's particle emitter, built with the model's name
                // and 0 and then configured from the attributes. Every other model becomes a plain
                // SceneObject.
                object = com.engine.parser.particle.ParticleEmitter.configure(model.getAttributes(),
                        new com.engine.parser.particle.ParticleEmitter(context, model.getName(), 0));
            } else {
                object = SceneObject.applyAttributes(model.getAttributes(), new SceneObject(context, new Object3dContainer()));
            }
            // Every descendant is attached directly to the scene, whatever its depth in the model
            // tree.
            scene.addChild(object);
            add(object, model);
        }
        // Includes the scene at index 0. Size and render preparation come before loadScript, whose
        // init output the next print shows.
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).getNode().setSize(100, 100);
            objects.get(i).prepareRender(new RenderContext());
            objects.get(i).loadScript(names.get(i));
            Object3dContainer node = objects.get(i).getNode();
            System.out.println(names.get(i) + " light=" + node.getLightPosition().x + "," + node.getLightPosition().y + ","
                    + node.getLightPosition().z + " faceType=" + node.getRenderFaceType() + " scaleUnit=" + node.getScaleUnit()
                    + " depthTest=" + objects.get(i).isDepthTestEnabled());
            CustomShader shader = node.getCustomShader();
            // Only objects that ended up with a custom shader print the first line of its vertex
            // source; an empty source prints "".
            if (shader != null) {
                System.out.println(names.get(i) + " shader, vertex source begins: " + shader.getVertexSource().lines().findFirst().orElse(""));
            }
        }
        print("after loadScript (init ran)", scene);

        for (int frame = 1; frame <= 12; frame++) {
            frames(scene, 1);
            print("frame " + frame, scene);
        }

        // Converts scene coordinates, with the origin at the screen centre and y up, to screen
        // coordinates, with the origin at the top left and y down. For example, position (0, 0)
        // becomes (halfWidth, halfHeight).
        for (SceneObject target : new ArrayList<>(objects)) {
            float x = target.getPosition().x + DisplayInfo.halfWidth;
            float y = DisplayInfo.halfHeight - target.getPosition().y;
            // Only the first object in list order that reports a hit gets the touch, because of
            // the break.
            for (SceneObject object : objects) {
                if (object.hitTest(x, y) != null) {
                    System.out.println("touch at screen (" + x + ", " + y + ") hits " + object.getScriptName());
                    object.getTouchListener().onTouchDown(x, y);
                    // The move is sent only when moves are enabled; the up event still lands at
                    // the shifted point.
                    if (InputState.touchMoveEnabled) {
                        object.getTouchListener().onTouchMove(x + 30, y + 30);
                    }
                    object.getTouchListener().onTouchUp(x + 30, y + 30);
                    print("after the touch", scene);
                    break;
                }
            }
        }

        context.getEventManager().onIconDragStart();
        print("icon drag start", scene);
        context.getEventManager().onIconDragEnd();
        print("icon drag end", scene);
        frames(scene, 10);
        print("10 frames later", scene);
        context.getEventManager().onDesktopEffectStart();
        print("desktop effect start", scene);
        frames(scene, 3);
        print("3 frames later", scene);
        context.getEventManager().onDesktopEffectEnd();
        print("desktop effect end", scene);
        // Five rounds of 8 frames, labelled by the running total: 8, 16 and so on up to 40.
        for (int i = 0; i < 5; i++) {
            frames(scene, 8);
            print((i + 1) * 8 + " frames later", scene);
        }
        scene.destroy();
    }

    /**
     * Appends to both lists together, which keeps them index-aligned.
     */
    private void add(SceneObject object, ModelNode model) {
        objects.add(object);
        names.add(model.getName());
    }

    /**
     * Pre-order walk: each child is recorded before its own subtree. The starting model itself is
     * not included, and the list passed in is filled and returned.
     */
    private static List<ModelNode> descendants(ModelNode model, List<ModelNode> found) {
        for (ModelNode child : model.getChildren()) {
            found.add(child);
            descendants(child, found);
        }
        return found;
    }

    private static void frames(SceneObject scene, int count) {
        for (int i = 0; i < count; i++) {
            // Each frame draws and then sleeps 16 ms, about 60 frames a second, so time-based
            // animation advances between frames.
            scene.dispatchDraw();
            SystemClock.sleep(16);
        }
    }

    private void print(String step, SceneObject scene) {
        System.out.println("-- " + step);
        for (int i = 0; i < objects.size(); i++) {
            SceneObject object = objects.get(i);
            Object3dContainer node = object.getNode();
            String line = String.format("  %-6s x=%.1f y=%.1f rotationZ=%.0f alpha=%.2f visible=%b animators=%d draws=%d",
                    names.get(i), object.getPosition().x, object.getPosition().y, object.getRotation().z,
                    object.getAlpha(), object.isVisible(), object.getAnimatorCount(), node.getDrawCount());
            // Only particle nodes report a particle count.
            if (node instanceof ParticleConfig) {
                line += " particles=" + ((ParticleConfig) node).getParticleCount();
            }
            System.out.println(line);
        }
    }

    /**
     * Shows a string in quotes, otherwise a float array, otherwise the float value, so a boolean
     * result prints as its float field.
     */
    private static String show(ScriptValue value) {
        if (value == null) {
            return "null";
        }
        if (value.stringValue != null) {
            return '"' + value.stringValue + '"';
        }
        return value.floatArrayValue != null ? Arrays.toString(value.floatArrayValue) : String.valueOf(value.floatValue);
    }
}

/*
 * Wraps one GL engine node as an object that scripts can control, passing transform, alpha, shader
 * and depth-test calls to the Object3dContainer, which must be set through the constructor or
 * setNode before those calls. loadScript binds the object to a script instance, runs the script's
 * init function and then installs per-frame, draw, drag, desktop-effect and touch callbacks
 * according to which script functions exist. On each frame, dispatchDraw runs the animators or the
 * per-frame callback, then the draw listener or the default node draw, and only afterwards applies
 * animator removals queued during the frame. Scripts reach the object through call, which maps
 * method-name strings to these operations.
 */
package com.engine.parser.particle;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.object.Object3dContainer;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.engine.shader.source.ShaderSourceLoader;
import com.cmcm.gl.render.RenderContext;
import com.engine.parser.particle.input.InputState;
import com.engine.parser.particle.scene.animator.Animator;
import com.engine.parser.particle.scene.animator.FrameAnimator;
import com.engine.parser.particle.scene.animator.RepeatAnimator;
import com.engine.parser.particle.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

public class SceneObject implements ScriptObject {
	
	/**
	 * Supplies the script engine, the event manager and resource ids for shader names.
	 */
	public ParticleContext sceneManager;
	/**
	 * Stays null until loadScript, so the callbacks and touch listeners that use it need
	 * loadScript to have run first.
	 */
	protected ScriptEngine scriptEngine;
	protected String scriptName;
	/**
	 * Holds the script instance id returned by createInstance, and stays 0 until loadScript runs.
	 */
	protected int scriptId;
	protected Object3dContainer node;
	protected SceneParent parent;
	/**
	 * Holds the effective unit last pushed to the node, which is baseScale times the value given
	 * to setScaleUnit.
	 */
	protected float scaleUnit;
	private String touchMoveScript;
	private String touchUpScript;
	/**
	 * When non-null, hitTest can return this object.
	 */
	protected TouchListener touchListener;
	private String touchDownScript;
	/**
	 * When false, dispatchDraw returns at once, so animators, script hooks and drawing all pause.
	 */
	protected boolean visible;
	/**
	 * When set, dispatchDraw calls it instead of draw(), so the default node draw is skipped.
	 */
	protected DrawListener drawListener;
	/**
	 * Attached animators, kept free of duplicates by addAnimator, with removals deferred through
	 * pendingRemovals so that updateAnimators never has the list shrink under its index loop.
	 */
	private ArrayList animators;
	/**
	 * Animators that are already stopped but still in animators until removePendingAnimators runs.
	 */
	private ArrayList pendingRemovals;
	private static final String SCENE_OBJECT_NAME = "SceneObject";
	/**
	 * Per-frame script hook, run only on frames when the object has no animators.
	 */
	protected ScriptCallback scriptCallback;
	/**
	 * Factor multiplied into every setScaleUnit value, and replaced by setScale and applyScale.
	 */
	private float baseScale;
	/**
	 * Attribute map keys; applyAttributes compares against equal literal strings rather than these
	 * constants.
	 */
	public static final String NAME_KEY = "name";
	public static final String POS_Y_KEY = "y";
	public static final String POS_X_KEY = "x";
	public static final String SCALE_KEY = "scale";
	public static final String ALPHA_KEY = "alpha";
	public static final String ROTATION_X_KEY = "rotationx";
	public static final String ROTATION_Y_KEY = "rotationy";
	public static final String POS_Z_KEY = "z";
	public static final String SHADER_V_KEY = "shader_v";
	public static final String SHADER_F_KEY = "shader_f";
	public static final String DEPTH_TEST_ENABLED_KEY = "depthTestEnabled";
	public static final String FACE_TYPE_KEY = "facetype";
	/**
	 * Script method names; call compares against equal literal strings, so changing a constant
	 * alone does not change what call accepts.
	 */
	public static final String SET_X_DP = "setXdp";
	public static final String SET_Z_DP = "setZdp";
	public static final String SET_LIGHT_POSITION = "setLightPosition";
	public static final String SET_Y_DP = "setYdp";
	public static final String SET_RENDER_FACE_TYPE = "setRenderFaceType";
	public static final String SET_X = "setX";
	public static final String GET_VISIBLE = "getVisible";
	public static final String SET_Y = "setY";
	public static final String SET_Z = "setZ";
	public static final String SET_ROTATION_X = "setRotationX";
	public static final String GET_Z = "getZ";
	public static final String SET_ROTATION_Y = "setRotationY";
	public static final String GET_X = "getX";
	public static final String SET_ROTATION_Z = "setRotationZ";
	public static final String GET_Y = "getY";
	public static final String SET_SCALE = "setScale";
	public static final String GET_ROTATION_X = "getRotationX";
	public static final String SET_SCALE_X = "setScaleX";
	public static final String GET_ROTATION_Y = "getRotationY";
	public static final String SET_SCALE_Y = "setScaleY";
	public static final String SET_ALPHA = "setAlpha";
	public static final String GET_ROTATION_Z = "getRotationZ";
	public static final String SET_SCALE_Z = "setScaleZ";
	public static final String SET_SCALE_ALL = "setScaleAll";
	public static final String GET_SCALE_X = "getScaleX";
	public static final String GET_SCALE_Y = "getScaleY";
	public static final String GET_SCALE_Z = "getScaleZ";
	public static final String GET_ALPHA = "getAlpha";
	public static final String SET_VISIBLE = "setVisible";
	public static final String GET_ANIMATOR_NUM = "getAnimatorNum";
	public static final String ADD_ANIMATOR = "addAnimator";
	public static final String DISPATCH_DRAW = "dispatchDraw";
	public static final String SET_DEPTH_TEST_ENABLED = "setDepthTestEnabled";
	public static final String SET_SCALE_UNIT = "setScaleUnit";
	public static final String ADD_REPEAT_ANIMATOR = "addRepeatAnimator";
	public static final String DRAW = "draw";
	public static final String HAS_ANIMATOR = "hasAnimator";
	public static final String REMOVE_ANIMATOR = "removeAnimator";
	public static final String SET_TOUCH_LISTENER = "setTouchListener";
	public static final String REMOVE_ALL_ANIMATORS = "removeAllAnimators";

	/**
	 * Defaults are visible, both scale factors 1 and script id 0; no node is set, so node-backed
	 * methods need setNode first.
	 */
	public SceneObject(ParticleContext context) {
		this.animators = new ArrayList();
		this.pendingRemovals = new ArrayList();
		this.visible = true;
		this.scaleUnit = 1.0F;
		this.baseScale = 1.0F;
		this.scriptId = 0;
		this.sceneManager = context;
	}

	public SceneObject(ParticleContext context, Object3dContainer node) {
		this(context);
		setNode(node);
	}

	/**
	 * Applies string-valued attributes from a parsed map in a fixed order and returns the same
	 * object, which is left unchanged when either argument is null. Each value is parsed as a
	 * float, int or boolean, so a malformed number throws NumberFormatException and the later keys
	 * are not applied.
	 */
	public static SceneObject applyAttributes(Map attrs, SceneObject object) {
		if ((object != null) && (attrs != null)) {
			if (attrs.containsKey("scale")) {
				// Goes through setScale, so baseScale becomes this value and the unit 1; for
				// example, "2" pushes a scale unit of 2.
				object.setScale(Float.parseFloat((String)attrs.get("scale")));
			}
			if (attrs.containsKey("alpha")) {
				object.setAlpha(Float.parseFloat((String)attrs.get("alpha")));
			}
			if (attrs.containsKey("rotationx")) {
				object.getRotation().x = Float.parseFloat((String)attrs.get("rotationx"));
			}
			if (attrs.containsKey("rotationy")) {
				object.getRotation().y = Float.parseFloat((String)attrs.get("rotationy"));
			}
			if (attrs.containsKey("depthTestEnabled")) {
				object.setDepthTestEnabled(Boolean.parseBoolean((String)attrs.get("depthTestEnabled")));

			}
			if (attrs.containsKey("x")) {
				object.getPosition().x = Float.parseFloat((String)attrs.get("x"));
			}
			if (attrs.containsKey("y")) {
				object.getPosition().y = Float.parseFloat((String)attrs.get("y"));
			}
			if (attrs.containsKey("z")) {
				object.getPosition().z = Float.parseFloat((String)attrs.get("z"));

			}
			if (attrs.containsKey("facetype")) {
				object.setRenderFaceType(Integer.parseInt((String)attrs.get("facetype")));
			}
			// A shader needs both keys, so with only one of them present no shader is set; the
			// names resolve to resource ids through sceneManager.
			if ((attrs.containsKey("shader_v")) && (attrs.containsKey("shader_f"))) {
				object.setShaderByName((String)attrs.get("shader_v"), (String)attrs.get("shader_f"));
			}
		}
		return object;
	}

	/**
	 * Replaces any touch listener with one that runs script strings, then has the node recompute
	 * its AABB through calAABB.
	 */
	private void bindTouchScripts(String down, String move, String up) {
		setTouchListener(new TouchScriptListener(this, down, move, up));
		updateBounds();
	}

	/**
	 * call and applyAttributes move the object by writing straight into the vector returned here.
	 */
	public Vector3 getPosition() {
		return this.node.position();
	}

	public boolean isVisible() {
		return this.visible;
	}

	public String getScriptName() {
		return this.scriptName;
	}

	/**
	 * Stops and queues every animator, then flushes the queue at once, so the list ends empty even
	 * when this is called outside dispatchDraw.
	 */
	public void clearAnimators() {
		if (!this.animators.isEmpty()) {
			for (int i = 0; i < this.animators.size(); i++) {
				removeAnimator((Animator)this.animators.get(i));
			}
		}
		removePendingAnimators();
	}

	/**
	 * baseScale is stored before setScaleUnit because that method multiplies by it; for example,
	 * applyScale(2, 1.5) pushes 3 to the node.
	 */
	public void applyScale(float baseScale, float scaleUnit) {
		this.baseScale = baseScale;
		setScaleUnit(scaleUnit);
	}

	public Vector3 getRotation() {
		return this.node.rotation();
	}

	public float getAlpha() {
		return this.node.alpha();
	}

	/**
	 * remove(Object) drops only the first equal element, which is enough because addAnimator never
	 * adds duplicates; an animator queued twice is simply not found the second time.
	 */
	public void removePendingAnimators() {
		if (!this.pendingRemovals.isEmpty()) {
			for (int i = 0; i < this.pendingRemovals.size(); i++) {
				this.animators.remove(this.pendingRemovals.get(i));
			}
			this.pendingRemovals.clear();
		}
	}

	/**
	 * Returns this only when a touch listener is set and the node reports a hit at (x, y);
	 * otherwise it returns null, so objects without touch handling never capture a touch.
	 */
	public SceneObject hitTest(float x, float y) {
		if ((getTouchListener() != null) && (this.node.getHittingObjectTarget(x, y, false) != null)) {
			return this;
		}
		return null;
	}

	/**
	 * Dispatches a script method name: setters and actions return null, and getters wrap their
	 * value in a Value. params is read by index without checks, so each name needs its expected
	 * argument count, and unknown names return null.
	 */
	@Override
	public Value call(String methodName, Value... params) {
		if ("setX".equals(methodName)) {
			getPosition().x = params[0].floatValue;
		} else if ("setY".equals(methodName)) {
			getPosition().y = params[0].floatValue;
		} else if ("setZ".equals(methodName)) {
			getPosition().z = params[0].floatValue;
		} else if ("setXdp".equals(methodName)) {
			getPosition().x = DisplayUtil.dpToPx(params[0].floatValue);
		} else if ("setYdp".equals(methodName)) {
			getPosition().y = DisplayUtil.dpToPx(params[0].floatValue);
		} else if ("setZdp".equals(methodName)) {
			getPosition().z = DisplayUtil.dpToPx(params[0].floatValue);
		} else if ("setRotationX".equals(methodName)) {
			getRotation().x = params[0].floatValue;
		} else if ("setRotationY".equals(methodName)) {
			getRotation().y = params[0].floatValue;
		} else if ("setRotationZ".equals(methodName)) {
			getRotation().z = params[0].floatValue;
		} else if ("setScale".equals(methodName)) {
			setScale(params[0].floatValue);
		} else if ("setScaleX".equals(methodName)) {
			getScale().x = params[0].floatValue;
		} else if ("setScaleY".equals(methodName)) {
			getScale().y = params[0].floatValue;
		} else if ("setScaleZ".equals(methodName)) {
			getScale().z = params[0].floatValue;
		} else if ("setScaleAll".equals(methodName)) {
			getScale().setAll(params[0].floatValue, params[1].floatValue, params[2].floatValue);
		} else if ("setAlpha".equals(methodName)) {
			setAlpha(params[0].floatValue);
		} else if ("setVisible".equals(methodName)) {
			setVisible(params[0].booleanValue);
		} else if ("setScaleUnit".equals(methodName)) {
			setScaleUnit(params[0].floatValue);
		} else if ("setDepthTestEnabled".equals(methodName)) {
			setDepthTestEnabled(params[0].booleanValue);
		} else if ("setRenderFaceType".equals(methodName)) {
			// Script numbers arrive as floats and the cast truncates them, so 2.9 becomes face
			// type 2.
			setRenderFaceType((int)params[0].floatValue);
		} else if ("setLightPosition".equals(methodName)) {
			setLightPosition(params[0].floatValue, params[1].floatValue, params[2].floatValue);
		} else if ("getX".equals(methodName)) {
			return new Value(getPosition().x);
		}
		// From here the getters are separate ifs, so a setter name matched above checks none of
		// them and ends at return null.
		if ("getY".equals(methodName)) {
			return new Value(getPosition().y);
		}
		if ("getZ".equals(methodName)) {
			return new Value(getPosition().z);
		}
		if ("getRotationX".equals(methodName)) {
			return new Value(getRotation().x);
		}
		if ("getRotationY".equals(methodName)) {
			return new Value(getRotation().y);
		}
		if ("getRotationZ".equals(methodName)) {
			return new Value(getRotation().z);
		}
		if ("getScaleX".equals(methodName)) {
			return new Value(getScale().x);
		}
		if ("getScaleY".equals(methodName)) {
			return new Value(getScale().y);
		}
		if ("getScaleZ".equals(methodName)) {
			return new Value(getScale().z);
		}
		if ("getAlpha".equals(methodName)) {
			return new Value(getAlpha());
		}
		if ("getVisible".equals(methodName)) {
			return new Value(isVisible());
		}
		if ("dispatchDraw".equals(methodName)) {
			dispatchDraw();
		} else if ("draw".equals(methodName)) {
			draw();
		} else if ("addAnimator".equals(methodName)) {
			addAnimator((Animator)params[0].objectValue);
		} else if ("removeAnimator".equals(methodName)) {
			removeAnimator((Animator)params[0].objectValue);
		} else if ("removeAllAnimators".equals(methodName)) {
			removeAllAnimators();
		} else if ("addRepeatAnimator".equals(methodName)) {
			// A value that is not a RepeatAnimator is ignored, and the second parameter becomes
			// its repeat count, truncated to an int.
			if ((params[0].objectValue instanceof RepeatAnimator)) {
				RepeatAnimator ra = (RepeatAnimator)params[0].objectValue;
				ra.setRepeatCount((int)params[1].floatValue);
				addAnimator(ra);
			}
		} else if ("hasAnimator".equals(methodName)) {
			// Animators removed but not yet flushed still count here, because removal is deferred.
			if (this.animators.isEmpty()) {
				return new Value(false);
			}
			return new Value(true);
		}
		if ("getAnimatorNum".equals(methodName)) {
			return new Value(getAnimatorCount());
		}
		if ("setTouchListener".equals(methodName)) {
			// The three strings are kept in fields and also passed to the new listener.
			this.touchDownScript = params[0].stringValue;
			this.touchMoveScript = params[1].stringValue;
			this.touchUpScript = params[2].stringValue;
			bindTouchScripts(this.touchDownScript, this.touchMoveScript, this.touchUpScript);
		}
		return null;
	}

	/**
	 * Empty hook run first in each visible dispatchDraw; subclasses may override it.
	 */
	public void preDraw() {}

	public void setLightPosition(float x, float y, float z) {
		this.node.setLightPosition(x, y, z);
	}

	/**
	 * Reads both shader sources from raw resources through the engine context and installs them on
	 * the node as one custom shader.
	 */
	public void setShaderIds(int vertexsrc, int fragsrc) {
		this.node.setCustomShader(new CustomShader(ShaderSourceLoader.readRawResource(GLEngine.getInstance().getContext(), vertexsrc), ShaderSourceLoader.readRawResource(GLEngine.getInstance().getContext(), fragsrc)));
	}

	public void prepareRender(RenderContext context) {
		this.node.prepare(context);
	}

	public void setNode(Object3dContainer node) {
		this.node = node;
	}

	/**
	 * An animator removed but not yet flushed is still in the list, so re-adding it here is
	 * ignored and the next flush drops it.
	 */
	public void addAnimator(Animator animator) {
		// setTarget points the animator at this object before it joins the list.
		if (!this.animators.contains(animator)) {
			animator.setTarget(this);
			this.animators.add(animator);
		}
	}

	public void setDrawListener(DrawListener listener) {
		this.drawListener = listener;
	}

	public void setScriptCallback(ScriptCallback callback) {
		this.scriptCallback = callback;
	}

	public void setParent(SceneParent parent) {
		this.parent = parent;
	}

	public void setTouchListener(TouchListener listener) {
		this.touchListener = listener;
	}

	public void setVisible(Boolean visible) {
		// A null argument throws on unboxing.
		if (visible.booleanValue() != this.visible) {
			this.visible = visible;
		}
	}

	/**
	 * Sets the engine and name, and registers this object under the script name, before
	 * createInstance and init run; the callbacks are then chosen after init from the functions the
	 * script defines.
	 */
	public void loadScript(String script) {
		this.scriptEngine = this.sceneManager.getScriptEngine();
		this.scriptName = script;
		this.scriptEngine.getObjectRegistry().register(script, this);
		this.scriptId = this.scriptEngine.createInstance();
		this.scriptEngine.callFunction(this.scriptId, this.scriptName, "init");
		// onDrawStart wins over onUpdate, so only one per-frame hook is ever installed.
		if (this.scriptEngine.hasFunction(this.scriptName, "onDrawStart")) {
			setScriptCallback(new DrawStartCallback(this));
		} else if (this.scriptEngine.hasFunction(this.scriptName, "onUpdate")) {
			setScriptCallback(new UpdateCallback(this));
		}
		// Only onIconStartDrag is checked here, although the callback also calls onIconEndDrag.
		if (this.scriptEngine.hasFunction(this.scriptName, "onIconStartDrag")) {
			this.sceneManager.getEventManager().addIconDragListener(new IconDragCallback(this));
		}

		if (this.scriptEngine.hasFunction(this.scriptName, "onDesktopEffectStart")) {
			this.sceneManager.getEventManager().addDesktopEffectListener(new DesktopEffectCallback(this));
		}

		if (this.scriptEngine.hasFunction(this.scriptName, "onDraw")) {
			setDrawListener(new DrawCallback(this));
		}
		// Any one of the three touch functions installs a TouchCallback in place of any earlier
		// listener; onTouchMove also sets the static InputState flag, which this class never
		// resets.
		if ((this.scriptEngine.hasFunction(this.scriptName, "onTouchMove")) || (this.scriptEngine.hasFunction(this.scriptName, "onTouchDown")) || (this.scriptEngine.hasFunction(this.scriptName, "onTouchUp"))) {
			if (this.scriptEngine.hasFunction(this.scriptName, "onTouchMove")) {
				InputState.touchMoveEnabled = true;
			}
			setTouchListener(new TouchCallback(this));
			updateBounds();
		}
	}

	public void setShaderSource(String vertexSource, String fragSource) {
		this.node.setCustomShader(new CustomShader(vertexSource, fragSource));
	}

	/**
	 * Hidden objects skip the whole sequence.
	 */
	public void dispatchDraw() {
		if (!this.visible) {
			return;
		}
		preDraw();
		updateAnimators();
		if (this.drawListener != null) {
			this.drawListener.onDraw();
		} else {
			draw();
		}
		// Flushing after drawing lets animators and scripts call removeAnimator while
		// updateAnimators is still walking the list.
		removePendingAnimators();
		postDraw();
	}

	public Object3dContainer getNode() {
		return this.node;
	}

	public int getAnimatorCount() {
		return this.animators.size();
	}

	/**
	 * Returns true if the node or any direct child has depth test on; grandchildren are not
	 * checked.
	 */
	public boolean isDepthTestEnabled() {
		if (this.node.depthTestEnabled()) {
			return true;
		}
		if (this.node.numChildren() > 0) {
			for (int i = 0; i < this.node.numChildren(); i++) {
				if (this.node.getChildAt(i).depthTestEnabled()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Resets baseScale to scale and the unit to 1, discarding an earlier setScaleUnit; for
	 * example, after setScaleUnit(2) on base 1, setScale(3) gives 3, not 6.
	 */
	public void setScale(float scale) {
		applyScale(scale, 1.0F);
	}

	public void removeAllAnimators() {
		clearAnimators();
	}

	/**
	 * Casts every element, including ones queued for removal, to FrameAnimator, so every attached
	 * animator must be one when this runs.
	 */
	public void notifyAnimators(int frameCount) {
		for (int i = 0; i < this.animators.size(); i++) {
			((FrameAnimator)this.animators.get(i)).onFrame(frameCount);
		}
	}

	public void updateBounds() {
		this.node.calAABB();
	}

	/**
	 * Stops the animator at once but only queues its removal, so until removePendingAnimators runs
	 * it is still counted by getAnimatorCount and still updated by updateAnimators.
	 */
	public void removeAnimator(Animator animator) {
		animator.stop();
		this.pendingRemovals.add(animator);
	}

	public void setShaderByName(String vShader, String fShader) {
		// The shader names are looked up as resource ids through sceneManager.
		setShaderIds(this.sceneManager.getResourceId(vShader), this.sceneManager.getResourceId(fShader));
	}

	/**
	 * The script hook runs only while the list is empty, so attaching any animator suspends
	 * onDrawStart or onUpdate until the last one is flushed.
	 */
	public void updateAnimators() {
		if (!this.animators.isEmpty()) {
			for (int i = 0; i < this.animators.size(); i++) {
				((Animator)this.animators.get(i)).update();
			}
		} else if (this.scriptCallback != null) {
			this.scriptCallback.invoke();
		}
	}

	/**
	 * Destroys and drops the node and the per-frame hook; after this, node-backed methods must not
	 * be called, while listeners and animators stay as they were.
	 */
	public void destroy() {
		if (this.node != null) {
			this.node.destroy();
			this.node = null;
		}
		this.scriptCallback = null;
	}

	public TouchListener getTouchListener() {
		return this.touchListener;
	}

	/**
	 * Returns the internal list itself, so changes made through it bypass addAnimator's duplicate
	 * check and setTarget.
	 */
	public ArrayList getAnimators() {
		return this.animators;
	}

	public void setRenderFaceType(int type) {
		this.node.setRenderFaceType(type);
	}

	public SceneObject getParent() {
		return this.parent;
	}

	public Vector3 getScale() {
		return this.node.scale();
	}

	public void draw() {
		// Only an alpha of exactly 0 skips the draw; any other value, however small, draws the
		// node.
		if (this.node.alpha() != 0.0F) {
			this.node.dispatchDraw();
		}
	}

	public void setAlpha(float alpha) {
		this.node.alpha(alpha);
	}

	/**
	 * Empty hook run last in each visible dispatchDraw.
	 */
	public void postDraw() {}

	public void setDepthTestEnabled(boolean enabled) {
		this.node.depthTestEnabled(enabled);
	}

	// 实际缩放单位 = 基础缩放 × 传入的缩放单位
	public void setScaleUnit(float scaleUnit) {
		// For example, baseScale 2 and setScaleUnit(0.5) store and push 1.
		this.scaleUnit = (this.baseScale * scaleUnit);
		this.node.setScaleUnit(this.scaleUnit);
	}
}

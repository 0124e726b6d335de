/*
 * Defines the string constants that the theme XML parser compares against element and attribute
 * names. As interface fields they are implicitly public, static and final, so implementing classes
 * can use them unqualified.
 */
package theme_engine;

/**
 * XML tag and attribute name constants for theme scripts.
 */
public interface TagNames {

    String DEBUG_MODE_ON_CN_KEY = "DEBUG_MODE_ON_CN";
    String DEBUG_MODE_ON_KEY = "DEBUG_MODE_ON";

    /**
     * Element names are compared with String.equals against XmlPullParser.getName(), so matching
     * is case-sensitive: IF matches but if does not.
     */
    String TAG_COMMAND = "Command";
    String TAG_FUNCTION = "Function";
    String TAG_METHOD = "Method";
    String TAG_RETURN = "Return";
    String TAG_IF = "IF";
    String TAG_ELSE_IF = "ELSEIF";
    String TAG_ELSE = "ELSE";
    String TAG_END_IF = "ENDIF";
    String TAG_CALL_METHOD = "CallMethod";
    String TAG_VAR = "Var";
    String TAG_GROUP = "Group";
    String TAG_FLAG = "Flag";
    String TAG_ROOT_GROUP = "RootGroup";
    String TAG_THEME = "Theme";
    String TAG_WALLPAPER = "Wallpaper";
    String TAG_CAMERA_PREVIEW = "CameraPreview";
    String TAG_WATER_RIPPLE = "WaterRipple";
    String TAG_IMAGE = "Image";
    String TAG_IMAGE_SWITCH = "ImageSwitch";
    String TAG_PARALLAX_IMAGE = "ParallaxImage";
    String TAG_TIMING_ANIMATION = "TimingAnimation";
    String TAG_ELEMENT_EFFECT_CORE = "ElementEffectCore";
    String TAG_EFFECT = "Effect";
    String TAG_VALUE_INTERPOLATOR = "ValueInterpolator";
    String TAG_D_VALUE_INTERPOLATOR = "DValueInterpolator";
    String TAG_OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";
    String TAG_WAVE_INTERPOLATOR = "WaveInterpolator";
    String TAG_TIMER = "Timer";
    String TAG_MODEL = "Model";
    String TAG_FOLDER = "Folder";
    String TAG_APP = "App";
    String TAG_ALL_APPS = "AllApps";
    String TAG_PATH = "Path";
    String TAG_TEXT = "Text";
    String TAG_THEME_BASIC_CONFIG = "ThemeBasicConfig";
    String TAG_FRAME_IMAGE = "FrameImage";
    String TAG_ICON = "Icon";
    /**
     * When Script, GlobalVar and Function are not in the configured model tag set,
     * ThemeXmlParser.handleNonModelStart handles them by name: Script records the current model
     * name, GlobalVar adds an engine global, and Function starts a fresh command list.
     */
    String TAG_SCRIPT = "Script";
    String TAG_GLOBAL_VAR = "GlobalVar";
    String TAG_CALL_FUNC = "CallFunc";
    String TAG_PARTICLE_2D = "Particle2D";
    String TAG_ICON_TEXT = "IconText";
    String TAG_LIGHT_TAIL = "LightTail";
    String TAG_PARTICLE_LINES = "ParticleLines";
    String TAG_PARTICLE_TAIL = "ParticleTail";
    String TAG_PARTICLE_POINT = "ParticlePoint";
    String TAG_PARTICLE_SPIRAL = "ParticleSpiral";
    String TAG_IMAGE_WIPER = "ImageWiper";
    String TAG_PARTICLE_EMITTER = "ParticleEmitter";
    String TAG_EXPERIMENT_VAR = "ExperimentVar";
    String TAG_EXPERIMENT_CALL_METHOD = "ExperimentCallMethod";
    String TAG_SPHERE = "Sphere";

    /**
     * Attribute names are looked up with getAttributeValue(null, name), so they must appear
     * without a namespace, and a missing attribute yields null.
     */
    String ATTR_TYPE = "type";
    String ATTR_NAME = "name";
    String ATTR_VALUE = "value";
    String ATTR_ACTION = "action";
    String ATTR_ARGS = "args";
    String ATTR_JUDGE = "judge";
    String ATTR_MODEL = "model";
    String ATTR_METHOD = "method";
    String ATTR_TARGET = "target";
    String ATTR_MODEL_REF = "modelRef";
    String ATTR_ARGS_TYPE = "argsType";
}

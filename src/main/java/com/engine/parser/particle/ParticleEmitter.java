/*
 * Turns a particle configuration object into a scene node that parsed attribute maps and script
 * calls can drive. The constructor passes a new ParticleConfig, built from the id and type, to
 * ParticleNode. Each setter here forwards one value to that object through the inherited node
 * field. Values arrive on two paths. The static configure reads strings from a map, parses them,
 * calls the matching setters and then calls finish. invoke matches a script method name and passes
 * the argument values through the same setters. reset and draw run the parent's step first and
 * then act on the particle configuration.
 */
package com.engine.parser.particle;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GLColor;
import com.engine.parser.scene.node.render.particle.ParticleConfig;

import java.util.Map;

import theme_engine.script.CommandParser;

/**
 * This node is used to configure particle emitters.
 */
public class ParticleEmitter extends ParticleNode {
    /**
     * These constants give the strings used on both paths. The set-, start- and kill- values equal
     * the method names that invoke matches, but invoke compares against literal strings rather
     * than these constants. Renaming one of them therefore does not rename the other, and both
     * places must be changed together.
     */
    public static final String SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
    public static final String SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
    public static final String SET_PARTICLE_WIDTH = "setParticleWidth";
    public static final String SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
    public static final String SET_GENERATOR_INTERVAL = "setGeneratorInterval";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
    /**
     * Names without a set prefix are the map keys that configure checks. Each value stored under
     * them must be a String, because configure casts it to String before parsing; any other object
     * type makes that cast throw ClassCastException.
     */
    public static final String PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
    public static final String PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
    public static final String PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
    public static final String SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
    public static final String SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
    public static final String START_BOOSTING = "startBoosting";
    public static final String SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";
    public static final String SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
    public static final String PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
    public static final String SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
    public static final String PARTICLE_HEIGHT = "particleHeight";
    public static final String SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
    public static final String SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
    public static final String TYPE = "type";
    public static final String PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
    public static final String SET_MAX_PARTICLES = "setMaxParticles";
    public static final String PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
    public static final String PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
    public static final String SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
    public static final String SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
    public static final String SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
    /**
     * configure reads this key and forwards it to setEmitterParticleCount, so the map key and the
     * setter it feeds are worded differently. The value is parsed as a whole number.
     */
    public static final String EMITTER_COUNT = "emitterCount";
    public static final String SET_PARTICLE_TYPE = "setParticleType";
    public static final String PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
    public static final String SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
    public static final String PARTICLE_TYPE = "particleType";
    public static final String SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
    public static final String PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";
    public static final String SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
    public static final String START_EMITTER = "startEmitter";
    public static final String PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
    public static final String GENERATOR_INTERVAL = "generatorInterval";
    public static final String SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
    public static final String IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
    public static final String SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
    public static final String SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
    public static final String SET_PARTICLE_END_COLOR = "setParticleEndColor";
    public static final String SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
    public static final String PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
    public static final String PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
    public static final String SET_PARTICLE_START_COLOR = "setParticleStartColor";
    public static final String PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
    public static final String SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
    public static final String PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
    public static final String PARTICLE_LIFESPAN = "particleLifespan";
    public static final String PARTICLE_GRAVITY_Z = "particleGravityZ";
    public static final String SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
    public static final String PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
    public static final String SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
    public static final String PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
    public static final String SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
    public static final String SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
    /**
     * configure reads this key and feeds it to setMaxParticles through Integer.parseInt. A value
     * such as "200" is accepted, while "200.0" throws NumberFormatException and stops configure
     * before finish runs.
     */
    public static final String PARTICLES_MAX = "particlesMax";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
    public static final String PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
    public static final String PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
    public static final String GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";
    public static final String SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
    public static final String PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
    public static final String PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
    public static final String PARTICLE_WIDTH = "particleWidth";
    public static final String PARTICLE_END_COLOR = "particleEndColor";
    /**
     * invoke matches this name as an exact string, including the lower-case "of" in "Outof". A
     * script that writes "OutOfScreen" matches no branch here and reaches only the parent's
     * invoke.
     */
    public static final String SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
    public static final String PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
    public static final String SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
    public static final String PARTICLE_GRAVITY_Y = "particleGravityY";
    public static final String SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    public static final String PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
    public static final String SET_PARTICLE_HEIGHT = "setParticleHeight";
    public static final String PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
    public static final String SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
    public static final String SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
    public static final String PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
    public static final String SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
    public static final String PARTICLE_GRAVITY_X = "particleGravityX";
    public static final String PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
    public static final String PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
    public static final String PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
    public static final String PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";
    public static final String SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
    public static final String PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
    public static final String SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
    public static final String SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
    public static final String SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
    public static final String PARTICLE_START_COLOR = "particleStartColor";
    public static final String KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
    public static final String SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
    public static final String IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
    public static final String SET_PARTICLE_LIFESPAN = "setParticleLifespan";
    public static final String SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";

	/**
	 * Field initializers run after super(...) returns, so this cast sees the node reference as the
	 * ParticleNode constructor left it. The setters below cast node again on each call, and they
	 * act on this same object.
	 */
	private final ParticleConfig config = (ParticleConfig)node;

	/**
	 * The int type and the id go only into the new ParticleConfig. The emitter itself keeps no
	 * copy of either value apart from what the superclass and that object hold.
	 */
	public ParticleEmitter(ParticleContext pContext, String id, int type) {
		super(pContext, new ParticleConfig(id, type));	
	}
	
	/**
	 * Configures the given emitter from a map of parameters.
	 *  
	 * @param values A map containing the parameters to apply to the emitter.
	 * @param emitter The emitter to configure.
	 * @return The configured emitter, or the emitter passed in when either argument is null.
	 */
	public static ParticleEmitter configure(Map values, ParticleEmitter emitter) {
		// When either argument is null, nothing is parsed, finish is not called, and the emitter
		// argument is returned as given, which may itself be null. Each key below is applied only
		// if present, so an absent key leaves that setting as it was.
		if (emitter != null && values != null) {
		    // The shared node keys are applied first, and the result is cast back to
		    // ParticleEmitter for the emitter-specific keys below. configure reads no keys for
		    // angular speeds, out-of-screen removal or double-sided textures; on the shown paths
		    // those settings come only through invoke or their setters.
		    emitter = (ParticleEmitter) ParticleNode.configureNode(values, emitter);
            // Particle's color at the end of its lifespan.
            if (values.containsKey(PARTICLE_END_COLOR))
                emitter.setParticleEndColor(new GLColor(Color.parseColor((String) values.get(PARTICLE_END_COLOR))));

            // Maximum number of particles.
            if (values.containsKey(PARTICLES_MAX))
                emitter.setMaxParticles(Integer.parseInt((String) values.get(PARTICLES_MAX)));

            // Interval between particle generations.
            if (values.containsKey(GENERATOR_INTERVAL))
                emitter.setGeneratorInterval(Integer.parseInt((String) values.get(GENERATOR_INTERVAL)));

            // Percentage of particles that are activated every frame.
            if (values.containsKey(GENERATOR_PERCENTAGE_PER_FRAME))
                emitter.setGeneratorPercentagePerFrame(Float.parseFloat((String) values.get(GENERATOR_PERCENTAGE_PER_FRAME)));

            // Particle's lifespan.
            if (values.containsKey(PARTICLE_LIFESPAN))
                emitter.setParticleLifespan(Integer.parseInt((String) values.get(PARTICLE_LIFESPAN)));

            // Variance of the particle's lifespan.
            if (values.containsKey(PARTICLE_LIFE_VARIANCE))
                emitter.setParticleLifeVariance(Float.parseFloat((String) values.get(PARTICLE_LIFE_VARIANCE)));

            // Particle's initial X position in the scene.
            if (values.containsKey(PARTICLE_START_POSITION_X_MIN))
                emitter.setParticleStartPositionXMin(Float.parseFloat((String) values.get(PARTICLE_START_POSITION_X_MIN)));

            // Particle's initial X position in the scene.
            if (values.containsKey(PARTICLE_START_POSITION_X_MAX))
                emitter.setParticleStartPositionXMax(Float.parseFloat((String) values.get(PARTICLE_START_POSITION_X_MAX)));

            // Particle's initial Y position in the scene.
            if (values.containsKey(PARTICLE_START_POSITION_Y_MIN))
                emitter.setParticleStartPositionYMin(Float.parseFloat((String) values.get(PARTICLE_START_POSITION_Y_MIN)));

            // Particle's initial Y position in the scene.
            if (values.containsKey(PARTICLE_START_POSITION_Y_MAX))
                emitter.setParticleStartPositionYMax(Float.parseFloat((String) values.get(PARTICLE_START_POSITION_Y_MAX)));

            // Particle's initial Z position in the scene.
            if (values.containsKey(PARTICLE_START_POSITION_Z_MIN))
                emitter.setParticleStartPositionZMin(Float.parseFloat((String) values.get(PARTICLE_START_POSITION_Z_MIN)));

            // Particle's initial Z position in the scene.
			if(values.containsKey(PARTICLE_START_POSITION_Z_MAX))
				emitter.setParticleStartPositionZMax(Float.parseFloat((String)values.get(PARTICLE_START_POSITION_Z_MAX)));

            // Particle's initial X speed in the scene.
			if(values.containsKey(PARTICLE_START_SPEED_X_MIN))
				emitter.setParticleStartSpeedXMin(Float.parseFloat((String)values.get(PARTICLE_START_SPEED_X_MIN)));

            // Particle's initial X speed in the scene.
			if(values.containsKey(PARTICLE_START_SPEED_X_MAX))
				emitter.setParticleStartSpeedXMax(Float.parseFloat((String)values.get(PARTICLE_START_SPEED_X_MAX)));

            // Particle's initial Y speed in the scene.
			if(values.containsKey(PARTICLE_START_SPEED_Y_MIN))
				emitter.setParticleStartSpeedYMin(Float.parseFloat((String)values.get(PARTICLE_START_SPEED_Y_MIN)));

            // Particle's initial Y speed in the scene.
			if(values.containsKey(PARTICLE_START_SPEED_Y_MAX))
				emitter.setParticleStartSpeedYMax(Float.parseFloat((String)values.get(PARTICLE_START_SPEED_Y_MAX)));

            // Particle's initial Z speed in the scene.
			if(values.containsKey(PARTICLE_START_SPEED_Z_MIN))
				emitter.setParticleStartSpeedZMin(Float.parseFloat((String)values.get(PARTICLE_START_SPEED_Z_MIN)));

            // Particle's initial Z speed in the scene.
			if(values.containsKey(PARTICLE_START_SPEED_Z_MAX))
				emitter.setParticleStartSpeedZMax(Float.parseFloat((String)values.get(PARTICLE_START_SPEED_Z_MAX)));

            // Particle's initial rotation.
			if(values.containsKey(PARTICLE_START_ROTATION_MIN))
				emitter.setParticleStartRotationMin(Float.parseFloat((String)values.get(PARTICLE_START_ROTATION_MIN)));

            // Particle's initial rotation.
			if(values.containsKey(PARTICLE_START_ROTATION_MAX))
				emitter.setParticleStartRotationMax(Float.parseFloat((String)values.get(PARTICLE_START_ROTATION_MAX)));

            // Fading in animation time.
			if(values.containsKey(PARTICLE_FADING_IN_ANIMATION_TIME))
				emitter.setParticleFadingInAnimationTime(Integer.parseInt((String)values.get(PARTICLE_FADING_IN_ANIMATION_TIME)));

            // Fading out animation time.
			if(values.containsKey(PARTICLE_FADING_OUT_ANIMATION_TIME))
				emitter.setParticleFadingOutAnimationTime(Integer.parseInt((String)values.get(PARTICLE_FADING_OUT_ANIMATION_TIME)));

            // Particle's initial texture width.
			if(values.containsKey(PARTICLE_WIDTH))
				emitter.setParticleWidth(Float.parseFloat((String)values.get(PARTICLE_WIDTH)));

            // Particle's texture width variance.
			if(values.containsKey(PARTICLE_WIDTH_VARIANCE))
				emitter.setParticleWidthVariance(Float.parseFloat((String)values.get(PARTICLE_WIDTH_VARIANCE)));

            // Particle's initial texture height.
			if(values.containsKey(PARTICLE_HEIGHT))
				emitter.setParticleHeight(Float.parseFloat((String)values.get(PARTICLE_HEIGHT)));

            // Particle's texture height variance.
			if(values.containsKey(PARTICLE_HEIGHT_VARIANCE))
				emitter.setParticleHeightVariance(Float.parseFloat((String)values.get(PARTICLE_HEIGHT_VARIANCE)));

            // Whether the particle's texture is square.
			if(values.containsKey(IS_PARTICLE_SQUARE_SIZE))
				emitter.setIsParticleSquareSize(Boolean.parseBoolean((String)values.get(IS_PARTICLE_SQUARE_SIZE)));

            // Whether the particle's model has a cross shape.
			if(values.containsKey(IS_PARTICLE_CROSS_FLIP))
				emitter.setIsParticleCrossFlip(Boolean.parseBoolean((String)values.get(IS_PARTICLE_CROSS_FLIP)));

            // Initial scaling size for the particle's texture.
			if(values.containsKey(PARTICLE_START_SIZE_SCALE))
				emitter.setParticleStartSizeScale(Float.parseFloat((String)values.get(PARTICLE_START_SIZE_SCALE)));

            // Initial scaling size variance for the particle's texture.
			if(values.containsKey(PARTICLE_START_SIZE_SCALE_VARIANCE))
				emitter.setParticleStartSizeScaleVariance(Float.parseFloat((String)values.get(PARTICLE_START_SIZE_SCALE_VARIANCE)));

            // End scaling size for the particle's texture.
			if(values.containsKey(PARTICLE_END_SIZE_SCALE))
				emitter.setParticleEndSizeScale(Float.parseFloat((String)values.get(PARTICLE_END_SIZE_SCALE)));

            // End scaling size variance for the particle's texture.
			if(values.containsKey(PARTICLE_END_SIZE_SCALE_VARIANCE))
				emitter.setParticleEndSizeScaleVariance(Float.parseFloat((String)values.get(PARTICLE_END_SIZE_SCALE_VARIANCE)));

            // Force affecting the particle's horizontal speed.
			if(values.containsKey(PARTICLE_GRAVITY_X))
				emitter.setParticleGravityX(Float.parseFloat((String)values.get(PARTICLE_GRAVITY_X)));

            // Force affecting the particle's vertical speed.
			if(values.containsKey(PARTICLE_GRAVITY_Y))
				emitter.setParticleGravityY(Float.parseFloat((String)values.get(PARTICLE_GRAVITY_Y)));

            // Force affecting the particle's speed in Z axis.
			if(values.containsKey(PARTICLE_GRAVITY_Z))
				emitter.setParticleGravityZ(Float.parseFloat((String)values.get(PARTICLE_GRAVITY_Z)));

			// The horizontal floating speed is parsed as a float. A value such as "1e-3" is
			// accepted, while an empty string throws NumberFormatException.
			if(values.containsKey(PARTICLE_FLOATING_SPEED_X))
				emitter.setParticleFloatingSpeedX(Float.parseFloat((String)values.get(PARTICLE_FLOATING_SPEED_X)));

			// The variance of the horizontal floating speed is parsed the same way and passed to
			// the config object as given; no range is checked here.
			if(values.containsKey(PARTICLE_FLOATING_SPEED_X_VARIANCE))
				emitter.setParticleFloatingSpeedXVariance(Float.parseFloat((String)values.get(PARTICLE_FLOATING_SPEED_X_VARIANCE)));

			// The vertical floating speed follows the same parse-and-forward pattern as the X
			// value.
			if(values.containsKey(PARTICLE_FLOATING_SPEED_Y))
				emitter.setParticleFloatingSpeedY(Float.parseFloat((String)values.get(PARTICLE_FLOATING_SPEED_Y)));

			// The vertical floating speed variance is also forwarded as given, with no check
			// against the base speed.
			if(values.containsKey(PARTICLE_FLOATING_SPEED_Y_VARIANCE))
				emitter.setParticleFloatingSpeedYVariance(Float.parseFloat((String)values.get(PARTICLE_FLOATING_SPEED_Y_VARIANCE)));

			// Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known colour
			// name. An unknown string throws IllegalArgumentException, which leaves configure and
			// skips finish.
			if(values.containsKey(PARTICLE_START_COLOR))
				emitter.setParticleStartColor(new GLColor(Color.parseColor((String)values.get(PARTICLE_START_COLOR))));

			// The minimum start alpha must be a whole-number string. For example, "128" works, but
			// "0.5" throws NumberFormatException.
			if(values.containsKey(PARTICLE_START_ALPHA_MIN))
				emitter.setParticleStartAlphaMin(Integer.parseInt((String)values.get(PARTICLE_START_ALPHA_MIN)));

			// The maximum start alpha is parsed the same way. Nothing here checks that it is at
			// least the minimum set just above.
			if(values.containsKey(PARTICLE_START_ALPHA_MAX))
				emitter.setParticleStartAlphaMax(Integer.parseInt((String)values.get(PARTICLE_START_ALPHA_MAX)));

			// The particle type is passed as the raw string, with no parsing, so any value stored
			// under this key reaches setParticleType unchanged.
			if(values.containsKey(PARTICLE_TYPE))
				emitter.setParticleType((String)values.get(PARTICLE_TYPE));

            // emitterCount is the last key read before finish, so it is applied after every other
            // setting from the map.
            if (values.containsKey(EMITTER_COUNT))
                emitter.setEmitterParticleCount(Integer.parseInt((String) values.get(EMITTER_COUNT)));
			// finish runs only after every present key has been applied. A parse failure in any
			// earlier step throws before this line, so the configuration is not applied.
			emitter.finish();
		}
		// The return value is either the cast result of configureNode or the untouched argument
		// when the null check failed.
		return emitter;
	}
	
	/**
	 * Dispatches a script call by exact, case-sensitive method name. Numeric arguments arrive as
	 * floatValue, and whole-number settings are cast to int. Most branches read properties[0], and
	 * startEmitter also reads properties[1]. A matched call with fewer arguments than that throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public CommandParser.Value invoke(String methodName, CommandParser.Value... properties) {
        // The colour comes from the argument's stringValue rather than a number, so the same
        // Color.parseColor rules and the same exception apply as in configure.
        if ("setParticleEndColor".equals(methodName)) {
            setParticleEndColor(new GLColor(Color.parseColor(properties[0].stringValue)));
        } else if ("setMaxParticles".equals(methodName)) {
            // The int cast truncates toward zero. For example, 12.7 becomes 12 and -3.9 becomes
            // -3, and a NaN argument becomes 0.
            setMaxParticles((int) properties[0].floatValue);
        } else if ("setGeneratorInterval".equals(methodName)) {
            setGeneratorInterval((int) properties[0].floatValue);
        } else if ("setGeneratorPercentagePerFrame".equals(methodName)) {
            setGeneratorPercentagePerFrame(properties[0].floatValue);
		} else if ("setParticleLifespan".equals(methodName)) {
            // The lifespan is truncated to an int the same way, for example 1500.9 becomes 1500,
            // while the life variance on the next branch keeps its fraction.
            setParticleLifespan((int) properties[0].floatValue);
        } else if ("setParticleLifeVariance".equals(methodName)) {
            setParticleLifeVariance(properties[0].floatValue);
        } else if ("setParticleStartPositionXMin".equals(methodName)) {
            setParticleStartPositionXMin(properties[0].floatValue);
        } else if ("setParticleStartPositionXMax".equals(methodName)) {
            setParticleStartPositionXMax(properties[0].floatValue);
        } else if ("setParticleStartPositionYMin".equals(methodName)) {
            setParticleStartPositionYMin(properties[0].floatValue);
        } else if ("setParticleStartPositionYMax".equals(methodName)) {
            setParticleStartPositionYMax(properties[0].floatValue);
        } else if ("setParticleStartPositionZMin".equals(methodName)) {
            setParticleStartPositionZMin(properties[0].floatValue);
        } else if ("setParticleStartPositionZMax".equals(methodName)) {
            setParticleStartPositionZMax(properties[0].floatValue);
        } else if ("setParticleStartSpeedXMin".equals(methodName)) {
            setParticleStartSpeedXMin(properties[0].floatValue);
        } else if ("setParticleStartSpeedXMax".equals(methodName)) {
            setParticleStartSpeedXMax(properties[0].floatValue);
        } else if ("setParticleStartSpeedYMin".equals(methodName)) {
            setParticleStartSpeedYMin(properties[0].floatValue);
        } else if ("setParticleStartSpeedYMax".equals(methodName)) {
            setParticleStartSpeedYMax(properties[0].floatValue);
        } else if ("setParticleStartSpeedZMin".equals(methodName)) {
            setParticleStartSpeedZMin(properties[0].floatValue);
        } else if ("setParticleStartSpeedZMax".equals(methodName)) {
            setParticleStartSpeedZMax(properties[0].floatValue);
        } else if ("setParticleStartRotationMin".equals(methodName)) {
            setParticleStartRotationMin(properties[0].floatValue);
        } else if ("setParticleStartRotationMax".equals(methodName)) {
            setParticleStartRotationMax(properties[0].floatValue);
        } else if ("setParticleFadingInAnimationTime".equals(methodName)) {
            setParticleFadingInAnimationTime((int) properties[0].floatValue);
        } else if ("setParticleFadingOutAnimationTime".equals(methodName)) {
            setParticleFadingOutAnimationTime((int) properties[0].floatValue);
        } else if ("setParticleWidth".equals(methodName)) {
            setParticleWidth(properties[0].floatValue);
        } else if ("setParticleWidthVariance".equals(methodName)) {
            setParticleWidthVariance(properties[0].floatValue);
        } else if ("setParticleHeight".equals(methodName)) {
            setParticleHeight(properties[0].floatValue);
        } else if ("setParticleHeightVariance".equals(methodName)) {
            setParticleHeightVariance(properties[0].floatValue);
        } else if ("setIsParticleSquareSize".equals(methodName)) {
            // Flags read booleanValue from the argument, so this branch does not parse the value
            // from text the way configure does.
            setIsParticleSquareSize(properties[0].booleanValue);
        } else if ("setIsParticleCrossFlip".equals(methodName)) {
            setIsParticleCrossFlip(properties[0].booleanValue);
        } else if ("setParticleStartSizeScale".equals(methodName)) {
            setParticleStartSizeScale(properties[0].floatValue);
        } else if ("setParticleStartSizeScaleVariance".equals(methodName)) {
            setParticleStartSizeScaleVariance(properties[0].floatValue);
        } else if ("setParticleEndSizeScale".equals(methodName)) {
            setParticleEndSizeScale(properties[0].floatValue);
        } else if ("setParticleEndSizeScaleVariance".equals(methodName)) {
            setParticleEndSizeScaleVariance(properties[0].floatValue);
        } else if ("setParticleGravityX".equals(methodName)) {
            setParticleGravityX(properties[0].floatValue);
        } else if ("setParticleGravityY".equals(methodName)) {
            setParticleGravityY(properties[0].floatValue);
        } else if ("setParticleGravityZ".equals(methodName)) {
            setParticleGravityZ(properties[0].floatValue);
        } else if ("setParticleFloatingSpeedX".equals(methodName)) {
            setParticleFloatingSpeedX(properties[0].floatValue);
        } else if ("setParticleFloatingSpeedXVariance".equals(methodName)) {
            setParticleFloatingSpeedXVariance(properties[0].floatValue);
        } else if ("setParticleFloatingSpeedY".equals(methodName)) {
            setParticleFloatingSpeedY(properties[0].floatValue);
        } else if ("setParticleFloatingSpeedYVariance".equals(methodName)) {
            setParticleFloatingSpeedYVariance(properties[0].floatValue);
        } else if ("setParticleStartColor".equals(methodName)) {
            setParticleStartColor(new GLColor(Color.parseColor(properties[0].stringValue)));
        } else if ("setParticleType".equals(methodName)) {
            // The type is forwarded as the argument's stringValue without any check.
            setParticleType(properties[0].stringValue);
        } else if ("startEmitter".equals(methodName)) {
            // This branch reads two arguments, the X value from properties[0] and the Y value from
            // properties[1].
            startEmitter(properties[0].floatValue, properties[1].floatValue);
        } else if ("startBoosting".equals(methodName)) {
            // No argument is read, so this branch works even when properties is empty.
            startBoosting();
        } else if ("setEmitterParticleCount".equals(methodName)) {
            setEmitterParticleCount((int) properties[0].floatValue);
        } else if ("killAllParticleItems".equals(methodName)) {
            // The boolean argument is forwarded unchanged to killAllParticleItems.
            killAllParticleItems(properties[0].booleanValue);
        } else if ("setParticleAbsAngularSpeedX".equals(methodName)) {
            setParticleAbsAngularSpeedX(properties[0].floatValue);
        } else if ("setParticleAbsAngularSpeedY".equals(methodName)) {
            setParticleAbsAngularSpeedY(properties[0].floatValue);
        } else if ("setParticleAbsAngularSpeedZ".equals(methodName)) {
            setParticleAbsAngularSpeedZ(properties[0].floatValue);
        } else if ("setParticleAbsAngularSpeedXVariance".equals(methodName)) {
            setParticleAbsAngularSpeedXVariance(properties[0].floatValue);
        } else if ("setParticleAbsAngularSpeedYVariance".equals(methodName)) {
            setParticleAbsAngularSpeedYVariance(properties[0].floatValue);
        } else if ("setParticleAbsAngularSpeedZVariance".equals(methodName)) {
            setParticleAbsAngularSpeedZVariance(properties[0].floatValue);
        } else if ("setIsParticleDisappearedIfOutofScreen".equals(methodName)) {
            setIsParticleDisappearedIfOutofScreen(properties[0].booleanValue);
        } else if ("setIsTextureDoubleSide".equals(methodName)) {
            setIsTextureDoubleSide(properties[0].booleanValue);
        } else if ("setParticleStartAlphaMin".equals(methodName)) {
            // The start alphas are truncated to int here, while configure requires whole-number
            // strings for the same settings.
            setParticleStartAlphaMin((int) properties[0].floatValue);
        } else if ("setParticleStartAlphaMax".equals(methodName)) {
            setParticleStartAlphaMax((int) properties[0].floatValue);
        }
		// The parent's invoke runs for every name, including ones already handled above, and its
		// result is what the caller receives. Names that match no branch here reach only the
		// parent.
		return super.invoke(methodName, properties);
	}
	
	/**
	 * The shared node state is reset first and then the emitter state. Changing this order changes
	 * which reset sees the other's result.
	 */
	@Override
	public void reset() {
		super.reset();
		config.resetEmitter();
	}
	
	/**
	 * The parent's draw runs first, and then the configuration node is asked to dispatch its own
	 * drawing.
	 */
	@Override
	public void draw() {
		super.draw();
		
		node.dispatchDraw();
	}
	
	/**
	 * Apply all configuration parameters to the emitter once configuration is finished.
	 */
	public void finish() {
		// In the shown code, finish is called only at the end of configure. Code that calls the
		// setters directly gets no automatic call to applyConfiguration from this class.
		config.applyConfiguration();
	}
	
	/**
	 * Each setter below casts node to ParticleConfig and forwards one value. None of them
	 * validates or stores anything on the emitter itself.
	 */
	public void setGeneratorPercentagePerFrame(float percentage) {
	    ((ParticleConfig)node).setGeneratorPercentagePerFrame(percentage);
	}
	
	/**
	 * The maximum count is forwarded as an int without any check; configure and invoke both
	 * produce whole numbers for it.
	 */
	public void setMaxParticles(int maxParticles) {
        ((ParticleConfig)node).setMaxParticles(maxParticles);
    }
	
	/**
	 * Set's the particles' ending colour.
	 * 
	 * @param color A Colour object.
	 */
	public void setParticleEndColor(GLColor color) {
        ((ParticleConfig)node).setEndColor(color);
    }

    /**
     * This setter forwards to the config object's setSquareSize, so the public name and the target
     * method are worded differently.
     */
    public void setIsParticleSquareSize(boolean isSquareSize) {
        ((ParticleConfig)node).setSquareSize(isSquareSize);
    }

    /**
     * This setter forwards to setDisappearedIfOutOfScreen on the config object, where "OutOf" is
     * spelled differently from this method's name.
     */
    public void setIsParticleDisappearedIfOutofScreen(boolean isDisappear) {
        ((ParticleConfig) node).setDisappearedIfOutOfScreen(isDisappear);
    }

    /**
     * The interval is forwarded as an int. invoke truncates a fractional script value before
     * reaching this method.
     */
    public void setGeneratorInterval(int interval) {
        ((ParticleConfig)node).setGeneratorInterval(interval);
    }

    public void setParticleEndSizeScale(float scale) {
        ((ParticleConfig)node).setEndSizeScale(scale);
    }

    /**
     * Each start-position axis keeps separate min and max setters. startEmitter overwrites the X
     * and Y pairs with a single value.
     */
    public void setParticleStartPositionXMin(float min) {
        ((ParticleConfig)node).setStartPositionXMin(min);
    }

    public void setParticleStartPositionXMax(float max) {
        ((ParticleConfig)node).setStartPositionXMax(max);
    }

    public void setParticleStartPositionYMin(float min) {
        ((ParticleConfig)node).setStartPositionYMin(min);
    }

    public void setParticleStartPositionYMax(float max) {
        ((ParticleConfig)node).setStartPositionYMax(max);
    }

    public void setParticleStartPositionZMin(float min) {
        ((ParticleConfig)node).setStartPositionZMin(min);
    }

    public void setParticleStartPositionZMax(float max) {
        ((ParticleConfig)node).setStartPositionZMax(max);
    }

    public void setParticleStartSpeedXMin(float min) {
        ((ParticleConfig)node).setStartSpeedXMin(min);
    }

    public void setParticleStartSpeedXMax(float max) {
        ((ParticleConfig)node).setStartSpeedXMax(max);
    }

    public void setParticleStartSpeedYMin(float min) {
        ((ParticleConfig)node).setStartSpeedYMin(min);
    }

    public void setParticleStartSpeedYMax(float max) {
        ((ParticleConfig)node).setStartSpeedYMax(max);
    }

    public void setParticleStartSpeedZMin(float min) {
        ((ParticleConfig)node).setStartSpeedZMin(min);
    }

    public void setParticleStartSpeedZMax(float max) {
        ((ParticleConfig)node).setStartSpeedZMax(max);
    }

    public void setParticleStartRotationMin(float min) {
        ((ParticleConfig)node).setStartRotationMin(min);
    }

    public void setParticleStartRotationMax(float max) {
        ((ParticleConfig)node).setStartRotationMax(max);
    }

    /**
     * The int argument is forwarded as the fading-in time with no conversion here.
     */
    public void setParticleFadingInAnimationTime(int percentage) {
        ((ParticleConfig)node).setFadingInAnimationTime(percentage);
    }

    /**
     * This setter mirrors the fading-in setter for the fade-out time.
     */
    public void setParticleFadingOutAnimationTime(int percentage) {
        ((ParticleConfig)node).setFadingOutAnimationTime(percentage);
    }

    /**
     * Width and height each have a base value and a variance, and each is forwarded separately.
     */
    public void setParticleWidth(float w) {
        ((ParticleConfig)node).setWidth(w);
    }

    public void setParticleWidthVariance(float w) {
        ((ParticleConfig)node).setWidthVariance(w);
    }

    public void setParticleHeight(float h) {
        ((ParticleConfig)node).setHeight(h);
    }

    public void setParticleHeightVariance(float h) {
        ((ParticleConfig)node).setHeightVariance(h);
    }

    /**
     * This setter forwards to setCrossFlip on the config object.
     */
    public void setIsParticleCrossFlip(boolean isCrossFlip) {
        ((ParticleConfig)node).setCrossFlip(isCrossFlip);
    }

    public void setParticleStartSizeScale(float scale) {
        ((ParticleConfig)node).setStartSizeScale(scale);
    }

    public void setParticleStartSizeScaleVariance(float scaling) {
        ((ParticleConfig)node).setStartSizeScaleVariance(scaling);
    }

    public void setParticleEndSizeScaleVariance(float scaling) {
        ((ParticleConfig)node).setEndSizeScaleVariance(scaling);
    }

    /**
     * Each gravity axis is forwarded on its own, so setting X leaves Y and Z as they were.
     */
    public void setParticleGravityX(float speed) {
        ((ParticleConfig)node).setGravityX(speed);
    }

    public void setParticleGravityY(float speed) {
        ((ParticleConfig)node).setGravityY(speed);
    }

    public void setParticleGravityZ(float speed) {
        ((ParticleConfig)node).setGravityZ(speed);
    }

    public void setParticleFloatingSpeedX(float speed) {
        ((ParticleConfig)node).setFloatingSpeedX(speed);
    }

    public void setParticleFloatingSpeedXVariance(float speed) {
        ((ParticleConfig)node).setFloatingSpeedXVariance(speed);
    }

    public void setParticleFloatingSpeedY(float speed) {
        ((ParticleConfig)node).setFloatingSpeedY(speed);
    }

    public void setParticleFloatingSpeedYVariance(float speed) {
        ((ParticleConfig)node).setFloatingSpeedYVariance(speed);
    }

    /**
     * The angular speed setters for X, Y and Z and their variances are reached from invoke only;
     * configure reads no map key for them.
     */
    public void setParticleAbsAngularSpeedX(float angularSpeed) {
        ((ParticleConfig)node).setAbsAngularSpeedX(angularSpeed);
    }

    public void setParticleAbsAngularSpeedXVariance(float angularSpeed) {
        ((ParticleConfig)node).setAbsAngularSpeedXVariance(angularSpeed);
    }

    public void setParticleAbsAngularSpeedY(float angularSpeed) {
        ((ParticleConfig)node).setAbsAngularSpeedY(angularSpeed);
    }

    public void setParticleAbsAngularSpeedYVariance(float angularSpeed) {
        ((ParticleConfig)node).setAbsAngularSpeedYVariance(angularSpeed);
    }

    public void setParticleAbsAngularSpeedZ(float angularSpeed) {
        ((ParticleConfig)node).setAbsAngularSpeedZ(angularSpeed);
    }

    public void setParticleAbsAngularSpeedZVariance(float angularSpeed) {
        ((ParticleConfig)node).setAbsAngularSpeedZVariance(angularSpeed);
    }

    /**
     * This sets the X start min and max to the same value, and likewise for Y, before starting the
     * emitter. For example, startEmitter(120, 40) leaves X at 120..120 and Y at 40..40, replaces
     * any ranges set earlier, and does not touch the Z range.
     */
    public void startEmitter(float xParticleCount, float yParticleCount) {
        ((ParticleConfig)node).setStartPositionXMin(xParticleCount);
        ((ParticleConfig)node).setStartPositionXMax(xParticleCount);
        ((ParticleConfig)node).setStartPositionYMin(yParticleCount);
        ((ParticleConfig)node).setStartPositionYMax(yParticleCount);
        ((ParticleConfig)node).startEmitter();
    }

    /**
     * This call only forwards to the config object; no argument or state on the emitter is
     * involved.
     */
    public void startBoosting() {
        ((ParticleConfig)node).startBoosting();
    }

    /**
     * The count is forwarded unchanged. configure reaches this setter through the emitterCount key
     * and invoke through setEmitterParticleCount.
     */
    public void setEmitterParticleCount(int particleCount) {
        ((ParticleConfig)node).setEmitterParticleCount(particleCount);
    }

    /**
     * The variance is a float, while the lifespan below is an int, so the two values take
     * different parse paths in configure.
     */
    public void setParticleLifeVariance(float ms) {
        ((ParticleConfig)node).setLifeVariance(ms);
    }

    public void setParticleLifespan(int ms) {
        ((ParticleConfig)node).setLifespan(ms);
    }

    /**
     * The type string is forwarded as received; neither configure nor invoke checks it.
     */
    public void setParticleType(String type) {
        ((ParticleConfig)node).setParticleType(type);
    }

    /**
     * The boolean parameter is passed straight through to killAllParticleItems on the config
     * object.
     */
    public void killAllParticleItems(boolean ms) {
        ((ParticleConfig)node).killAllParticleItems(ms);
    }

    /**
     * Both the map and the script paths build this GLColor from a string with Color.parseColor
     * before calling this method.
     */
    public void setParticleStartColor(GLColor startColor) {
        ((ParticleConfig)node).setStartColor(startColor);
    }

    /**
     * The start alpha min and max are forwarded independently, so no order between them is
     * enforced here.
     */
    public void setParticleStartAlphaMin(int startAlpha) {
        ((ParticleConfig)node).setStartAlphaMin(startAlpha);
    }

    public void setParticleStartAlphaMax(int startAlpha) {
        ((ParticleConfig)node).setStartAlphaMax(startAlpha);
    }

    /**
     * This flag is reachable only through invoke or a direct call, since configure reads no key
     * for it.
     */
    public void setIsTextureDoubleSide(boolean isTextureDoubleSide) {
        ((ParticleConfig)node).setTextureDoubleSide(isTextureDoubleSide);
    }
}

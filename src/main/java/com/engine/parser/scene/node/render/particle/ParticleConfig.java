/*
 * Runs a particle system that is driven by drawing. Each dispatchDraw moves the live particles by
 * the time since the previous step, removes those past their life (or off screen, when that is
 * enabled), and fades and blends the rest. It then emits a new batch if the emitter is started and
 * its interval has passed. Settings that emit samples per particle, such as position, speed, size
 * and life, only affect particles emitted later. Gravity, the fade percentages, the colours and
 * off-screen removal are read on every step. startEmitter, startBoosting, killAllParticleItems and
 * resetEmitter control emission, and maxParticles caps every emission.
 */
package com.engine.parser.scene.node.render.particle;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.display.DisplayInfo;
import com.cmcm.gl.engine.c3dengine.object.Object3dContainer;
import com.cmcm.gl.engine.color.GLColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A particle system: its settings, and the particles it emits, moves, ages and removes each time it
 * is drawn. Positions are GL coordinates, speeds are per second, times are milliseconds.
 */
public class ParticleConfig extends Object3dContainer {

    /**
     * One live particle, as the renderer reads it.
     */
    public static class Particle {
        /**
         * Indexed x, y, z; speed is in units per second and gravity changes it on each step.
         */
        public final float[] position = new float[3];
        public final float[] speed = new float[3];
        public final float[] rotation = new float[3];
        /** Alpha, red, green and blue, 0 to 255. */
        public final float[] color = new float[4];
        public float width;
        public float height;
        public float scale;
        public float alpha;
        /**
         * Rotation per second on each axis, fixed at emission.
         */
        final float[] angularSpeed = new float[3];
        /**
         * Extra drift added to position on each step; unlike speed, gravity never changes it.
         */
        float floatingSpeedX;
        float floatingSpeedY;
        /**
         * Scale goes linearly from startScale at birth to endScale at the end of life.
         */
        float startScale;
        float endScale;
        float startAlpha;
        /**
         * Uptime in milliseconds at emission; both age and the first step's duration are measured
         * from it.
         */
        long born;
        long life;
    }

    private final String id;
    private final int type;
    private final Random random = new Random();
    /**
     * Live particles in emission order; emit appends to the list and step removes from it in
     * place.
     */
    private final ArrayList<Particle> particles = new ArrayList<>();

    private int maxParticles = 100;
    private int generatorInterval = 100;
    private int emitterParticleCount = 1;
    /**
     * Only gates the periodic emission in step; startBoosting emits whether or not this is set.
     */
    private boolean started;
    private long nextEmitTime;
    /**
     * Uptime of the previous step, so each step advances particles by the real elapsed time rather
     * than a fixed frame length.
     */
    private long lastStepTime = SystemClock.uptimeMillis();

    private int lifespan = 1000;
    private float lifeVariance;
    /** X, Y and Z, each as min then max. */
    private final float[] startPosition = new float[6];
    /**
     * Same min-then-max layout per axis as startPosition.
     */
    private final float[] startSpeed = new float[6];
    private float startRotationMin;
    private float startRotationMax;
    private final float[] gravity = new float[3];
    private final float[] absAngularSpeed = new float[3];
    private final float[] absAngularSpeedVariance = new float[3];
    private float floatingSpeedX;
    private float floatingSpeedXVariance;
    private float floatingSpeedY;
    private float floatingSpeedYVariance;
    private int fadingInAnimationTime;
    private int fadingOutAnimationTime;
    private float width = 10;
    private float widthVariance;
    private float height = 10;
    private float heightVariance;
    private boolean squareSize;
    private float startSizeScale = 1;
    private float startSizeScaleVariance;
    private float endSizeScale = 1;
    private float endSizeScaleVariance;
    private int startAlphaMin = 255;
    private int startAlphaMax = 255;
    private GLColor startColor = new GLColor(0xFFFFFFFF);
    private GLColor endColor = new GLColor(0xFFFFFFFF);
    private boolean disappearedIfOutOfScreen;

    /** Kept for the renderer. */
    private float generatorPercentagePerFrame;
    private String particleType;
    private boolean crossFlip;
    private boolean textureDoubleSide;

    public ParticleConfig(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getParticleCount() {
        return particles.size();
    }

    /**
     * Returns the live list, not a copy, so it reflects every later step.
     */
    public List<Particle> getParticles() {
        return particles;
    }

    /**
     * Steps the particles by the time since the last step, then draws.
     */
    @Override
    public void dispatchDraw() {
        // Stepping first means this frame draws the particles' state as of now.
        step(SystemClock.uptimeMillis());
        super.dispatchDraw();
    }

    private void step(long now) {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle particle = it.next();
            // The later of the last step and the birth time is used, so a particle emitted between
            // steps moves only for its own age. For example, last step 1000, boosted at 1010, step
            // at 1016 gives 0.006 s, not 0.016 s.
            float seconds = (now - Math.max(lastStepTime, particle.born)) / 1000f;
            for (int axis = 0; axis < 3; axis++) {
                // Speed changes before position, so this step's gravity already moves the
                // particle: speed 0, gravity -100 and 0.1 s give speed -10 and a move of -1.
                particle.speed[axis] += gravity[axis] * seconds;
                particle.position[axis] += particle.speed[axis] * seconds;
                particle.rotation[axis] += particle.angularSpeed[axis] * seconds;
            }
            particle.position[0] += particle.floatingSpeedX * seconds;
            particle.position[1] += particle.floatingSpeedY * seconds;
            // && binds tighter than ||, so the life check always applies and the screen check
            // applies only when disappearedIfOutOfScreen is set. x and y are compared with half
            // the display size, taking the origin as the screen centre; z is not checked.
            if (now - particle.born >= particle.life || disappearedIfOutOfScreen
                    && (Math.abs(particle.position[0]) > DisplayInfo.halfWidth
                    || Math.abs(particle.position[1]) > DisplayInfo.halfHeight)) {
                // Removing through the iterator keeps the loop from throwing
                // ConcurrentModificationException.
                it.remove();
            } else {
                // Only survivors are aged, so progress stays below 1.
                age(particle, now);
            }
        }
        // Set after the loop, so every particle is measured from the same previous step.
        lastStepTime = now;
        // At most one batch per step, however many intervals have passed, and the next batch is
        // timed from now. For example, with interval 100, a batch due at 100 but reached on a
        // frame at 112 is emitted and the next is scheduled for 212.
        if (started && now >= nextEmitTime) {
            emit(emitterParticleCount, now);
            // An interval of 0 or less becomes 1 ms, so such an emitter emits a batch on every
            // step.
            nextEmitTime = now + Math.max(1, generatorInterval);
        }
    }

    /**
     * Fades in and out over the given percentages of the life, and blends size and colour from
     * start to end.
     */
    private void age(Particle particle, long now) {
        // Fraction of life elapsed: life 1000 and age 250 give 0.25.
        float progress = (float) (now - particle.born) / particle.life;
        float fade = 1;
        // Fade times are percentages of life: fade-in 20 at progress 0.1 gives fade 0.5. With 0
        // the test is false, so there is no division by zero.
        if (progress * 100 < fadingInAnimationTime) {
            fade = progress * 100 / fadingInAnimationTime;
        }
        // Fade-out 20 at progress 0.9 gives 0.5; min keeps the dimmer value where fade-in and
        // fade-out overlap.
        if ((1 - progress) * 100 < fadingOutAnimationTime) {
            fade = Math.min(fade, (1 - progress) * 100 / fadingOutAnimationTime);
        }
        // alpha is the particle's own sampled alpha times the fade; the alpha channel in color is
        // blended separately from the two colours.
        particle.alpha = particle.startAlpha * fade;
        // Linear blend: start 1 and end 0 at progress 0.25 give 0.75.
        particle.scale = particle.startScale + (particle.endScale - particle.startScale) * progress;
        particle.color[0] = startColor.a + (endColor.a - startColor.a) * progress;
        particle.color[1] = startColor.r + (endColor.r - startColor.r) * progress;
        particle.color[2] = startColor.g + (endColor.g - startColor.g) * progress;
        particle.color[3] = startColor.b + (endColor.b - startColor.b) * progress;
    }

    private void emit(int count, long now) {
        // The cap is checked per particle, so a batch can be cut short: 98 live, max 100 and count
        // 5 emit only 2.
        for (int i = 0; i < count && particles.size() < maxParticles; i++) {
            Particle particle = new Particle();
            for (int axis = 0; axis < 3; axis++) {
                // The even index holds the axis's min and the odd index its max.
                particle.position[axis] = between(startPosition[axis * 2], startPosition[axis * 2 + 1]);
                particle.speed[axis] = between(startSpeed[axis * 2], startSpeed[axis * 2 + 1]);
                // One range serves all three axes, but each axis draws its own sample.
                particle.rotation[axis] = between(startRotationMin, startRotationMax);
                particle.angularSpeed[axis] = vary(absAngularSpeed[axis], absAngularSpeedVariance[axis]);
            }
            particle.floatingSpeedX = vary(floatingSpeedX, floatingSpeedXVariance);
            particle.floatingSpeedY = vary(floatingSpeedY, floatingSpeedYVariance);
            // Rounded to whole milliseconds and kept at least 1, so age never divides by zero even
            // when the variance exceeds the lifespan.
            particle.life = Math.max(1, Math.round(vary(lifespan, lifeVariance)));
            particle.width = vary(width, widthVariance);
            // A square size copies the sampled width and ignores the height settings.
            particle.height = squareSize ? particle.width : vary(height, heightVariance);
            particle.startScale = vary(startSizeScale, startSizeScaleVariance);
            particle.endScale = vary(endSizeScale, endSizeScaleVariance);
            particle.startAlpha = between(startAlphaMin, startAlphaMax);
            particle.born = now;
            // Ageing at birth sets alpha, scale and colour before the first draw; with fade-in
            // above 0, alpha starts at 0.
            age(particle, now);
            particles.add(particle);
        }
    }

    /**
     * Uniform from min up to just under max; swapped bounds still give a value between the two.
     */
    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /**
     * Uniform around value within variance: 10 with variance 2 gives 8 up to just under 12.
     */
    private float vary(float value, float variance) {
        return value + (random.nextFloat() * 2 - 1) * variance;
    }

    /**
     * Setting nextEmitTime to now makes the next step emit the first batch.
     */
    public void startEmitter() {
        started = true;
        nextEmitTime = SystemClock.uptimeMillis();
    }

    /**
     * Emits up to the maximum at once.
     */
    public void startBoosting() {
        // Fills up to maxParticles right away, whether or not the emitter is started, and leaves
        // the periodic schedule unchanged.
        emit(maxParticles, SystemClock.uptimeMillis());
    }

    /**
     * Removes every particle, and stops emitting when stop is set.
     */
    public void killAllParticleItems(boolean stop) {
        // With stop false the emitter keeps running and refills at its next interval.
        particles.clear();
        if (stop) {
            started = false;
        }
    }

    /**
     * Emission resumes only after startEmitter.
     */
    public void resetEmitter() {
        killAllParticleItems(true);
    }

    /**
     * Sizes the particle pool to the maximum.
     */
    public void applyConfiguration() {
        // Lowering the maximum drops the newest particles, which sit at the end of the list.
        while (particles.size() > maxParticles) {
            particles.remove(particles.size() - 1);
        }
        particles.ensureCapacity(maxParticles);
    }

    /**
     * Caps later emission only; live particles above a lowered cap stay until applyConfiguration.
     */
    public void setMaxParticles(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    /**
     * Milliseconds between periodic batches.
     */
    public void setGeneratorInterval(int interval) {
        this.generatorInterval = interval;
    }

    public void setGeneratorPercentagePerFrame(float percentage) {
        this.generatorPercentagePerFrame = percentage;
    }

    /**
     * Particles per periodic batch.
     */
    public void setEmitterParticleCount(int count) {
        this.emitterParticleCount = count;
    }

    public void setLifespan(int ms) {
        this.lifespan = ms;
    }

    /**
     * Plus or minus this many milliseconds around lifespan.
     */
    public void setLifeVariance(float ms) {
        this.lifeVariance = ms;
    }

    public void setStartPositionXMin(float min) {
        startPosition[0] = min;
    }

    public void setStartPositionXMax(float max) {
        startPosition[1] = max;
    }

    public void setStartPositionYMin(float min) {
        startPosition[2] = min;
    }

    public void setStartPositionYMax(float max) {
        startPosition[3] = max;
    }

    public void setStartPositionZMin(float min) {
        startPosition[4] = min;
    }

    public void setStartPositionZMax(float max) {
        startPosition[5] = max;
    }

    public void setStartSpeedXMin(float min) {
        startSpeed[0] = min;
    }

    public void setStartSpeedXMax(float max) {
        startSpeed[1] = max;
    }

    public void setStartSpeedYMin(float min) {
        startSpeed[2] = min;
    }

    public void setStartSpeedYMax(float max) {
        startSpeed[3] = max;
    }

    public void setStartSpeedZMin(float min) {
        startSpeed[4] = min;
    }

    public void setStartSpeedZMax(float max) {
        startSpeed[5] = max;
    }

    /**
     * One range applied to all three axes.
     */
    public void setStartRotationMin(float min) {
        this.startRotationMin = min;
    }

    public void setStartRotationMax(float max) {
        this.startRotationMax = max;
    }

    /**
     * Acceleration in units per second squared, read on every step.
     */
    public void setGravityX(float speed) {
        gravity[0] = speed;
    }

    public void setGravityY(float speed) {
        gravity[1] = speed;
    }

    public void setGravityZ(float speed) {
        gravity[2] = speed;
    }

    public void setAbsAngularSpeedX(float angularSpeed) {
        absAngularSpeed[0] = angularSpeed;
    }

    public void setAbsAngularSpeedY(float angularSpeed) {
        absAngularSpeed[1] = angularSpeed;
    }

    public void setAbsAngularSpeedZ(float angularSpeed) {
        absAngularSpeed[2] = angularSpeed;
    }

    public void setAbsAngularSpeedXVariance(float angularSpeed) {
        absAngularSpeedVariance[0] = angularSpeed;
    }

    public void setAbsAngularSpeedYVariance(float angularSpeed) {
        absAngularSpeedVariance[1] = angularSpeed;
    }

    public void setAbsAngularSpeedZVariance(float angularSpeed) {
        absAngularSpeedVariance[2] = angularSpeed;
    }

    public void setFloatingSpeedX(float speed) {
        this.floatingSpeedX = speed;
    }

    public void setFloatingSpeedXVariance(float speed) {
        this.floatingSpeedXVariance = speed;
    }

    public void setFloatingSpeedY(float speed) {
        this.floatingSpeedY = speed;
    }

    public void setFloatingSpeedYVariance(float speed) {
        this.floatingSpeedYVariance = speed;
    }

    /**
     * A percentage of each particle's life, not milliseconds: 25 fades in over the first quarter.
     */
    public void setFadingInAnimationTime(int percentage) {
        this.fadingInAnimationTime = percentage;
    }

    /**
     * Also a percentage of life, counted back from its end.
     */
    public void setFadingOutAnimationTime(int percentage) {
        this.fadingOutAnimationTime = percentage;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setWidthVariance(float variance) {
        this.widthVariance = variance;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHeightVariance(float variance) {
        this.heightVariance = variance;
    }

    public void setSquareSize(boolean squareSize) {
        this.squareSize = squareSize;
    }

    /**
     * Scale at birth, plus or minus its variance, sampled once per particle.
     */
    public void setStartSizeScale(float scale) {
        this.startSizeScale = scale;
    }

    public void setStartSizeScaleVariance(float variance) {
        this.startSizeScaleVariance = variance;
    }

    public void setEndSizeScale(float scale) {
        this.endSizeScale = scale;
    }

    public void setEndSizeScaleVariance(float variance) {
        this.endSizeScaleVariance = variance;
    }

    public void setStartAlphaMin(int alpha) {
        this.startAlphaMin = alpha;
    }

    public void setStartAlphaMax(int alpha) {
        this.startAlphaMax = alpha;
    }

    /**
     * Read on every step, so a new colour applies to live particles at once.
     */
    public void setStartColor(GLColor color) {
        this.startColor = color;
    }

    public void setEndColor(GLColor color) {
        this.endColor = color;
    }

    public void setDisappearedIfOutOfScreen(boolean disappear) {
        this.disappearedIfOutOfScreen = disappear;
    }

    public void setParticleType(String particleType) {
        this.particleType = particleType;
    }

    public void setCrossFlip(boolean crossFlip) {
        this.crossFlip = crossFlip;
    }

    public void setTextureDoubleSide(boolean doubleSide) {
        this.textureDoubleSide = doubleSide;
    }
}

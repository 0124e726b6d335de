/*
 * Exercises a particle emitter under Robolectric, moving time forward with SystemClock.sleep and
 * one dispatchDraw per step, then reading particle state from the ParticleConfig node. Emitters
 * are built either from a key/value map through configure, or from a theme script loaded into the
 * shared ScriptEngine, whose CallMethod commands reach the emitter by its name. The checks cover
 * timed emission up to a maximum, per-frame motion, fading, scaling and colour blending over a
 * particle's life, script-driven kill, boost and reset, off-screen removal and trimming to a lower
 * maximum.
 */
package com.engine.parser.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.display.DisplayInfo;
import com.engine.parser.particle.scene.animator.Animator;
import com.engine.parser.scene.node.render.particle.ParticleConfig;
import com.engine.parser.scene.node.render.particle.ParticleConfig.Particle;

import example.Themes;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ParticleEmitterTest {
    private final ScriptEngine engine = new ScriptEngine();
    /**
     * The context is built on the same engine the tests load scripts into, so an emitter made from
     * this context sees the functions that Themes.load registers.
     */
    private final ParticleContext context = new ParticleContext(engine);

    /** An emitter configured from the given keys and values. */
    private ParticleEmitter configured(String... keysAndValues) {
        // Arguments are read as key, value pairs; an odd count throws on the missing value.
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        ParticleEmitter emitter = new ParticleEmitter(context, "e", 0);
        // configure must return the same emitter it was given, so the result can be used in place
        // of its argument.
        assertSame(emitter, ParticleEmitter.configure(values, emitter));
        return emitter;
    }

    private static ParticleConfig config(ParticleEmitter emitter) {
        // The emitter's node holds the particle list, and the cast holds for emitters built here.
        return (ParticleConfig) emitter.getNode();
    }

    @Test
    public void configureAppliesTheMapAndTheEmitterStreamsUpToItsMaximum() {
        // With 2 particles every 100 ms and a cap of 5, the counts go 2 at the first draw, still 2
        // at 99 ms, 4 at 100 ms, then 5 rather than 6 at 200 ms. The long lifespan keeps every
        // particle alive for the whole test.
        ParticleEmitter emitter = configured("x", "5", "particlesMax", "5", "emitterCount", "2", "generatorInterval", "100",
                "particleLifespan", "10000", "particleFloatingSpeedXVariance", "50");
        assertEquals(5, emitter.getPosition().x, 0);
        emitter.startEmitter(0, 0);
        emitter.dispatchDraw();
        assertEquals(2, config(emitter).getParticleCount());
        SystemClock.sleep(99);
        emitter.dispatchDraw();
        assertEquals(2, config(emitter).getParticleCount());
        SystemClock.sleep(1);
        emitter.dispatchDraw();
        assertEquals(4, config(emitter).getParticleCount());
        SystemClock.sleep(100);
        emitter.dispatchDraw();
        assertEquals(5, config(emitter).getParticleCount());

        // Only the X floating-speed variance is set, so at least one particle should leave x = 0
        // while every y stays exactly 0.
        boolean drifted = false;
        for (Particle particle : config(emitter).getParticles()) {
            drifted |= particle.position[0] != 0;
            assertEquals(0, particle.position[1], 0);
        }
        assertTrue(drifted);
    }

    @Test
    public void particlesMoveFadeAndBlendOncePerFrameAndDieAtTheEndOfTheirLife() {
        // Worked numbers at 250 ms, a quarter of the 1000 ms life: x = 40 × 0.25 = 10; y speed =
        // -100 × 0.25 = -25, and y = -25 × 0.25 = -6.25, so position moves by the already updated
        // speed; scale = 1 + (3 - 1) × 0.25 = 1.5; each colour pair moves a quarter of the way
        // from start to end, FF to 00 giving 191.25, 00 to FF giving 63.75 and 00 to 80 giving 32.
        ParticleEmitter emitter = configured("particlesMax", "1", "particleLifespan", "1000", "particleGravityY", "-100",
                "particleStartSpeedXMin", "40", "particleStartSpeedXMax", "40", "particleFadingInAnimationTime", "50",
                "particleFadingOutAnimationTime", "20", "particleStartSizeScale", "1", "particleEndSizeScale", "3",
                "particleWidth", "6", "isParticleSquareSize", "true", "particleStartColor", "#FF000000",
                "particleEndColor", "#00FF8000", "particleStartAlphaMin", "200", "particleStartAlphaMax", "200");
        // Boosting fills the emitter at once; the new particle takes its height from the square
        // width and starts fully transparent before it fades in.
        emitter.startBoosting();
        Particle particle = config(emitter).getParticles().get(0);
        assertEquals(6, particle.height, 0);
        assertEquals(0, particle.alpha, 0);

        SystemClock.sleep(250);
        emitter.dispatchDraw();
        assertEquals(10, particle.position[0], 1e-4);
        assertEquals(-25, particle.speed[1], 1e-4);
        assertEquals(-6.25f, particle.position[1], 1e-4);
        assertEquals(100, particle.alpha, 1e-3);
        assertEquals(1.5f, particle.scale, 1e-4);
        assertEquals(191.25f, particle.color[0], 1e-3);
        assertEquals(63.75f, particle.color[1], 1e-3);
        assertEquals(32, particle.color[2], 1e-3);

        // At 900 ms the alpha is still 100; at 999 ms the particle is alive and at 1000 ms it is
        // gone, so it dies exactly at the end of its lifespan.
        SystemClock.sleep(650);
        emitter.dispatchDraw();
        assertEquals(100, particle.alpha, 1e-3);
        SystemClock.sleep(99);
        emitter.dispatchDraw();
        assertEquals(1, config(emitter).getParticleCount());
        SystemClock.sleep(1);
        emitter.dispatchDraw();
        assertEquals(0, config(emitter).getParticleCount());
    }

    @Test
    public void scriptsInvokeEmitterAndSceneObjectMethods() {
        // The init function runs when the script is loaded; its args are plain operands resolved
        // to numbers or text, and startEmitter takes the emission position 10,20.
        Themes.load(engine, "<ParticleEmitter name='e'><Script><Function action='init'>"
                + "<CallMethod model='e' method='setMaxParticles' args='3'/><CallMethod model='e' method='setEmitterParticleCount' args='3.9'/>"
                + "<CallMethod model='e' method='setParticleLifespan' args='50'/><CallMethod model='e' method='setX' args='7'/>"
                + "<CallMethod model='e' method='setParticleStartColor' args='#FF00FF00'/>"
                + "<CallMethod model='e' method='startEmitter' args='10,20'/></Function>"
                + "<Function action='kill'><CallMethod model='e' method='killAllParticleItems' args='false'/></Function>"
                + "<Function action='stop'><CallMethod model='e' method='killAllParticleItems' args='true'/></Function>"
                + "<Function action='boost'><CallMethod model='e' method='startBoosting'/></Function>"
                + "<Function action='reset'><CallMethod model='e' method='reset'/></Function>"
                + "</Script></ParticleEmitter>", null);
        ParticleEmitter emitter = new ParticleEmitter(context, "e", 0);
        emitter.loadScript("e");
        assertEquals(7, emitter.getPosition().x, 0);
        emitter.dispatchDraw();
        // Three particles after one draw: the maximum of 3 bounds the 3.9 emitter count.
        assertEquals(3, config(emitter).getParticleCount());
        Particle particle = config(emitter).getParticles().get(0);
        assertEquals(10, particle.position[0], 0);
        assertEquals(20, particle.position[1], 0);
        assertEquals(0, particle.color[1], 0);

        // killAllParticleItems with false clears the particles but leaves emission running, so a
        // new batch appears 100 ms later; with true emission also stops, and nothing comes back.
        engine.callFunction(emitter.scriptId, "e", "kill");
        assertEquals(0, config(emitter).getParticleCount());
        SystemClock.sleep(100);
        emitter.dispatchDraw();
        assertEquals(3, config(emitter).getParticleCount());
        engine.callFunction(emitter.scriptId, "e", "stop");
        SystemClock.sleep(100);
        emitter.dispatchDraw();
        assertEquals(0, config(emitter).getParticleCount());

        // Boost refills to the maximum of 3; reset then clears particles and animators and stops
        // emission, so a later draw emits nothing.
        engine.callFunction(emitter.scriptId, "e", "boost");
        assertEquals(3, config(emitter).getParticleCount());
        emitter.addAnimator(new Animator() {
            @Override
            public void update() {
            }
        });
        engine.callFunction(emitter.scriptId, "e", "reset");
        assertEquals(0, config(emitter).getParticleCount());
        assertEquals(0, emitter.getAnimatorCount());
        SystemClock.sleep(100);
        emitter.dispatchDraw();
        assertEquals(0, config(emitter).getParticleCount());
    }

    @Test
    public void particlesOffScreenDieOnlyWhenAsked() {
        // A y start speed of 10000 carries both particles past half the screen height within 100
        // ms; they survive until the off-screen flag is turned on through invoke, after which the
        // next frame removes both.
        ParticleEmitter emitter = configured("particlesMax", "2", "particleLifespan", "10000",
                "particleStartSpeedYMin", "10000", "particleStartSpeedYMax", "10000");
        emitter.startBoosting();
        SystemClock.sleep(100);
        emitter.dispatchDraw();
        assertTrue(config(emitter).getParticles().get(0).position[1] > DisplayInfo.halfHeight);
        assertEquals(2, config(emitter).getParticleCount());

        emitter.invoke("setIsParticleDisappearedIfOutofScreen", new Value(true));
        SystemClock.sleep(16);
        emitter.dispatchDraw();
        assertEquals(0, config(emitter).getParticleCount());
    }

    @Test
    public void finishTrimsTheParticlesToALowerMaximum() {
        // Lowering particlesMax from 6 to 2 through a second configure trims the live particles at
        // once, and a later boost does not go past the new maximum.
        ParticleEmitter emitter = configured("particlesMax", "6", "particleLifespan", "10000");
        emitter.startBoosting();
        ParticleEmitter.configure(Map.of("particlesMax", "2"), emitter);
        assertEquals(2, config(emitter).getParticleCount());
        emitter.startBoosting();
        assertEquals(2, config(emitter).getParticleCount());
    }
}

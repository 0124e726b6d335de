package com.engine.parser.particle.scene.animator;

import com.engine.parser.particle.SceneObject;

/**
 * Changes its target once per frame while it is attached.
 */
public abstract class Animator {
    protected SceneObject target;

    public void setTarget(SceneObject target) {
        this.target = target;
    }

    public abstract void update();

    /**
     * Called when the animator is removed from its target.
     */
    public void stop() {
    }
}

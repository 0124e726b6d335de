package com.engine.parser.particle.scene.animator;

/**
 * An animator that the host also steps by frame number through SceneObject.notifyAnimators.
 */
public abstract class FrameAnimator extends Animator {

    public abstract void onFrame(int frame);
}

package com.engine.parser.particle.scene.animator;

/**
 * An animator that runs a given number of cycles, then removes itself from its target.
 */
public abstract class RepeatAnimator extends Animator {
    private int repeatCount;
    private int cycles;

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        this.cycles = 0;
    }

    /**
     * Advances the animation by one frame.
     *
     * @return true when this frame ended a cycle
     */
    protected abstract boolean step();

    @Override
    public void update() {
        if (step() && ++cycles >= repeatCount) {
            target.removeAnimator(this);
        }
    }
}

package com.engine.parser.particle;

/**
 * Per-frame script work that runs while a scene object has no animators.
 */
public abstract class ScriptCallback {

    public abstract void invoke();
}

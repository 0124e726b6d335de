package com.engine.parser.particle;

/**
 * Receives the touches that the host forwards to a scene object, in screen coordinates.
 */
public abstract class TouchListener {

    public abstract void onTouchDown(float x, float y);

    public abstract void onTouchMove(float x, float y);

    public abstract void onTouchUp(float x, float y);
}

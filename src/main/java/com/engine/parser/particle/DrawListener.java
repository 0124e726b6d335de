package com.engine.parser.particle;

/**
 * Draws a scene object in place of its default draw.
 */
public abstract class DrawListener {

    public abstract void onDraw();
}

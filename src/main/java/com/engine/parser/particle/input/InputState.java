package com.engine.parser.particle.input;

/**
 * The host forwards touch move events only while touchMoveEnabled is set.
 */
public class InputState {
    public static boolean touchMoveEnabled;
}

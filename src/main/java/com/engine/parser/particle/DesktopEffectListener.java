/*
 * Callbacks that EventManager makes when a desktop effect starts and ends.
 */
package com.engine.parser.particle;

public abstract class DesktopEffectListener {

    public abstract void onEffectStart();

    public abstract void onEffectEnd();
}

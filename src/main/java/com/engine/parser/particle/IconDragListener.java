/*
 * Callbacks that EventManager makes when an icon drag starts and ends.
 */
package com.engine.parser.particle;

public abstract class IconDragListener {

    public abstract void onDragStart();

    public abstract void onDragEnd();
}

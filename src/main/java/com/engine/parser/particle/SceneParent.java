/*
 * A scene object that keeps an ordered list of child scene objects. addChild makes this object the
 * child's parent. draw runs the object's own draw first, then calls each child's dispatchDraw in
 * the order the children were added.
 */
package com.engine.parser.particle;

import com.cmcm.gl.engine.c3dengine.object.Object3dContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene object with child objects, which it dispatches after its own draw.
 */
public class SceneParent extends SceneObject {
    private final List<SceneObject> children = new ArrayList<>();

    public SceneParent(ParticleContext context, Object3dContainer node) {
        super(context, node);
    }

    public void addChild(SceneObject child) {
        child.setParent(this);
        children.add(child);
    }

    @Override
    public void draw() {
        super.draw();
        for (SceneObject child : children) {
            child.dispatchDraw();
        }
    }
}

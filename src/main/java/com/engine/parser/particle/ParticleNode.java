package com.engine.parser.particle;

import com.cmcm.gl.engine.c3dengine.object.Object3dContainer;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

/**
 * A scene object whose script calls go through invoke, so that subclasses add methods of their own.
 */
public class ParticleNode extends SceneObject {

    public ParticleNode(ParticleContext context, Object3dContainer node) {
        super(context, node);
    }

    /**
     * Applies the scene object attributes and returns the same node.
     */
    public static ParticleNode configureNode(Map values, ParticleNode node) {
        return (ParticleNode) applyAttributes(values, node);
    }

    /**
     * Handles reset; every other name goes to the scene object's methods.
     */
    public Value invoke(String methodName, Value... params) {
        if ("reset".equals(methodName)) {
            reset();
            return null;
        }
        return super.call(methodName, params);
    }

    @Override
    public Value call(String methodName, Value... params) {
        return invoke(methodName, params);
    }

    /**
     * Removes the node's animators.
     */
    public void reset() {
        removeAllAnimators();
    }
}

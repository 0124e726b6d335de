package com.engine.parser.particle;

/**
 * Touch listener for a script that defines onTouchDown, onTouchMove or onTouchUp.
 */
class TouchCallback extends TouchScriptListener {

    TouchCallback(SceneObject sceneObject) {
        super(sceneObject, "onTouchDown", "onTouchMove", "onTouchUp");
    }
}

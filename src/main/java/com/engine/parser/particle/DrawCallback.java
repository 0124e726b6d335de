/*
 * Runs the script's onDraw in place of SceneObject.draw, so the node is drawn only if the script
 * asks for it.
 */
package com.engine.parser.particle;

/**
 * 绘制回调：通过 DrawListener 在分发绘制时代替默认绘制，调用 onDraw() 脚本函数。
 */
class DrawCallback extends DrawListener {
    final SceneObject owner;

    DrawCallback(SceneObject sceneObject) {
        owner = sceneObject;
    }

    @Override
    public void onDraw() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onDraw");
    }
}

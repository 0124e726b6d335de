/*
 * Per-frame script hook, used only when the script lacks onDrawStart and run only while no
 * animators are attached.
 */
package com.engine.parser.particle;

/**
 * 更新回调：对象没有动画器时，每次分发绘制都会调用 onUpdate() 脚本函数。
 */
class UpdateCallback extends ScriptCallback {
    final SceneObject owner;

    UpdateCallback(SceneObject sceneObject) {
        owner = sceneObject;
    }

    @Override
    public void invoke() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onUpdate");
    }
}

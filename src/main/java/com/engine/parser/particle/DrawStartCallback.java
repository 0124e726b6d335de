/*
 * Per-frame script hook, which loadScript picks over UpdateCallback whenever the script defines
 * onDrawStart.
 */
package com.engine.parser.particle;

/**
 * 绘制开始回调：对象没有动画器时，每次分发绘制都会调用 onDrawStart() 脚本函数。
 */
class DrawStartCallback extends ScriptCallback {
    final SceneObject owner;

    DrawStartCallback(SceneObject sceneObject) {
        owner = sceneObject;
    }

    @Override
    public void invoke() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onDrawStart");
    }
}

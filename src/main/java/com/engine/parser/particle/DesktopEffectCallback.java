/*
 * Relays desktop effect start and end to the owner's script instance by calling
 * onDesktopEffectStart or onDesktopEffectEnd, and loadScript registers it only when
 * onDesktopEffectStart exists.
 */
package com.engine.parser.particle;

/**
 * 桌面特效监听器：桌面特效开始/结束时触发脚本回调。
 */
class DesktopEffectCallback extends DesktopEffectListener {
    final SceneObject owner;

    DesktopEffectCallback(SceneObject sceneObject) {
        owner = sceneObject;
    }

    @Override
    public void onEffectStart() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onDesktopEffectStart");
    }

    @Override
    public void onEffectEnd() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onDesktopEffectEnd");
    }
}

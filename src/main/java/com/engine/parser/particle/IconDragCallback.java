/*
 * Relays icon drag start and end to the owner's script, and loadScript registers it only if
 * onIconStartDrag exists, so a script with only onIconEndDrag gets no drag calls.
 */
package com.engine.parser.particle;

/**
 * 图标拖拽监听器：图标开始拖拽时触发 onIconStartDrag() 脚本函数，结束时触发 onIconEndDrag()。
 */
class IconDragCallback extends IconDragListener {
    final SceneObject owner;

    IconDragCallback(SceneObject sceneObject) {
        owner = sceneObject;
    }

    @Override
    public void onDragStart() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onIconStartDrag");
    }

    @Override
    public void onDragEnd() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onIconEndDrag");
    }
}

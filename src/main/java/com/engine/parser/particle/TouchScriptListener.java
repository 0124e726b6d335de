/*
 * Touch listener built by SceneObject.bindTouchScripts from code strings supplied by a script. For
 * each touch phase, it writes the touch point into the owner's script instance as variables and
 * then executes that phase's code string in the same instance. A phase whose string is null or
 * empty is skipped entirely, so its variables keep their previous values.
 */
package com.engine.parser.particle;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.display.DisplayInfo;

import theme_engine.script.CommandParser.Value;

// 触摸时把屏幕坐标和以屏幕中心为原点、y 轴向上的 GL 坐标写入脚本变量，再执行对应脚本
class TouchScriptListener extends TouchListener {
	final SceneObject owner;
	final String downScript;
	final String moveScript;
	final String upScript;

	TouchScriptListener(SceneObject object, String down, String move, String up) {
		this.owner = object;
		this.downScript = down;
		this.moveScript = move;
		this.upScript = up;
	}

	@Override
	public void onTouchDown(float x, float y) {
		if (!TextUtils.isEmpty(this.downScript)) {
			// The variables are set before execute so that the code string can read this touch's
			// coordinates.
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_x", new Value(x));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_y", new Value(y));
			// With halfWidth 540 and halfHeight 960, a touch at (540, 960) maps to GL (0, 0) and
			// one at (100, 200) maps to (-440, 760).
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_x_GL", new Value(x - DisplayInfo.halfWidth));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_y_GL", new Value(DisplayInfo.halfHeight - y));
			this.owner.scriptEngine.execute(this.owner.scriptId, this.downScript);
		}
	}

	@Override
	public void onTouchMove(float x, float y) {
		if (!TextUtils.isEmpty(this.moveScript)) {
			// Uses the same mapping as onTouchDown, under onTouchMove_ variable names.
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_x", new Value(x));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_y", new Value(y));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_x_GL", new Value(x - DisplayInfo.halfWidth));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_y_GL", new Value(DisplayInfo.halfHeight - y));
			this.owner.scriptEngine.execute(this.owner.scriptId, this.moveScript);
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		if (!TextUtils.isEmpty(this.upScript)) {
			// Uses the same mapping as onTouchDown, under onTouchUp_ variable names.
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_x", new Value(x));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_y", new Value(y));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_x_GL", new Value(x - DisplayInfo.halfWidth));
			this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_y_GL", new Value(DisplayInfo.halfHeight - y));
			this.owner.scriptEngine.execute(this.owner.scriptId, this.upScript);
		}
	}
}

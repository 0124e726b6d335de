// Stand-in for the GL engine's scene container, which is not rebuilt here: it keeps the state that
// scene objects set, its children and its bounds, and renders nothing.
package com.cmcm.gl.engine.c3dengine.object;

import com.cmcm.gl.engine.c3dengine.util.CoordinateUtils;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.render.RenderContext;

import java.util.ArrayList;

public class Object3dContainer {
    private final Vector3 position = new Vector3();
    private final Vector3 rotation = new Vector3();
    private final Vector3 scale = new Vector3(1, 1, 1);
    private final Vector3 lightPosition = new Vector3();
    private final ArrayList<Object3dContainer> children = new ArrayList<>();
    private float alpha = 1;
    private boolean depthTestEnabled;
    private int renderFaceType;
    private float scaleUnit = 1;
    private CustomShader customShader;
    private RenderContext renderContext;
    private float width;
    private float height;
    private float[] bounds;
    private int drawCount;

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean depthTestEnabled() {
        return depthTestEnabled;
    }

    public void depthTestEnabled(boolean enabled) {
        depthTestEnabled = enabled;
    }

    public void addChild(Object3dContainer child) {
        children.add(child);
    }

    public int numChildren() {
        return children.size();
    }

    public Object3dContainer getChildAt(int index) {
        return children.get(index);
    }

    public Vector3 getLightPosition() {
        return lightPosition;
    }

    public void setLightPosition(float x, float y, float z) {
        lightPosition.setAll(x, y, z);
    }

    public CustomShader getCustomShader() {
        return customShader;
    }

    public void setCustomShader(CustomShader shader) {
        customShader = shader;
    }

    public int getRenderFaceType() {
        return renderFaceType;
    }

    public void setRenderFaceType(int type) {
        renderFaceType = type;
    }

    public float getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(float scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public RenderContext getRenderContext() {
        return renderContext;
    }

    public void prepare(RenderContext context) {
        renderContext = context;
    }

    /**
     * The host gives the size that the renderer would take from the mesh.
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Bounds in GL coordinates: the size, scaled, around the position.
     */
    public void calAABB() {
        float halfWidth = width * scale.x * scaleUnit / 2;
        float halfHeight = height * scale.y * scaleUnit / 2;
        bounds = new float[] {position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight};
    }

    /**
     * This container when the screen point lies within its last computed bounds, else null.
     */
    public Object3dContainer getHittingObjectTarget(float x, float y, boolean deep) {
        float[] point = CoordinateUtils.convertCoordinates(x, y);
        if (bounds != null && point[0] >= bounds[0] && point[1] >= bounds[1] && point[0] <= bounds[2] && point[1] <= bounds[3]) {
            return this;
        }
        return null;
    }

    public int getDrawCount() {
        return drawCount;
    }

    /**
     * Counts the draw, takes the bounds where it draws, and dispatches the children.
     */
    public void dispatchDraw() {
        drawCount++;
        calAABB();
        for (Object3dContainer child : children) {
            child.dispatchDraw();
        }
    }

    public void destroy() {
        children.clear();
    }
}

// Stand-in for the GL engine's shader program, which is not rebuilt here: it keeps the two sources.
package com.cmcm.gl.engine.shader.program;

public class CustomShader {
    private final String vertexSource;
    private final String fragmentSource;

    public CustomShader(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }

    public String getVertexSource() {
        return vertexSource;
    }

    public String getFragmentSource() {
        return fragmentSource;
    }
}

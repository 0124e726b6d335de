// Stand-in for the GL renderer's per-frame context, which is not rebuilt here.
package com.cmcm.gl.render;

public class RenderContext {
}

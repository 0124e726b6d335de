// Stand-in for the launcher's GL engine, which is not rebuilt here: it only holds the host's context.
package com.cmcm.gl.engine;

import android.content.Context;

public class GLEngine {
    private static final GLEngine INSTANCE = new GLEngine();

    private Context context;

    public static GLEngine getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The host hands the engine its context before scene objects read resources.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}

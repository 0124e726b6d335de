package com.engine.parser.particle;

import android.content.Context;

import com.cmcm.gl.engine.GLEngine;

import theme_engine.script.ScriptEngine;

/**
 * What scene objects share: the script engine, the launcher's events and the app's resources.
 */
public class ParticleContext {
    private final ScriptEngine scriptEngine;
    private final EventManager eventManager = new EventManager();

    public ParticleContext(ScriptEngine scriptEngine) {
        this.scriptEngine = scriptEngine;
    }

    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    /**
     * @return the id of the raw resource of that name in the engine context's package, or 0
     */
    public int getResourceId(String name) {
        Context context = GLEngine.getInstance().getContext();
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
}

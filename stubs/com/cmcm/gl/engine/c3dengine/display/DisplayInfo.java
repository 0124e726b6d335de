// Stand-in for the GL engine's display facts, which are not rebuilt here: half the display's size.
package com.cmcm.gl.engine.c3dengine.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayInfo {
    public static float halfWidth;
    public static float halfHeight;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        halfWidth = metrics.widthPixels / 2f;
        halfHeight = metrics.heightPixels / 2f;
    }
}

/*
 * Converts density-independent pixels to pixels using the system display density.
 */
package com.engine.parser.particle.util;

import android.content.res.Resources;

public class DisplayUtil {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

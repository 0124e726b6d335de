// Stand-in for the GL engine's coordinate helper, which is not rebuilt here.
package com.cmcm.gl.engine.c3dengine.util;

import com.cmcm.gl.engine.c3dengine.display.DisplayInfo;

public class CoordinateUtils {

    /**
     * A screen point as GL coordinates: origin at the display's centre, y up.
     */
    public static float[] convertCoordinates(float x, float y) {
        return new float[] {x - DisplayInfo.halfWidth, DisplayInfo.halfHeight - y};
    }
}

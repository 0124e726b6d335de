/*
 * Holds two int constants; each decimal value equals the hexadecimal number in its name.
 */
package com.cmcm.gl.resources;

public final class ResourceIdsSecondary {
    public static final int ID_01130000 = 18022400;
    public static final int ID_01130001 = 18022401;
}

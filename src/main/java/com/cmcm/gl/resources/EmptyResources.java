package com.cmcm.gl.resources;

/**
 * 空资源
 */
public final class EmptyResources {
}

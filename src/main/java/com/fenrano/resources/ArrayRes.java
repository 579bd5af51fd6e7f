/*
 * Holds a single array resource id, assigned in the static initializer.
 */
package com.fenrano.resources;

public final class ArrayRes {

    public static final int video_extensions;

    static {
        video_extensions = 2131623936;
    }
}

/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.zennevik.finalweather;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zennevik.finalweather.permission.C2D_MESSAGE";
    }
}

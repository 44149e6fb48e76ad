/*
 * Holds a custom permission name as a string constant in a nested permission class.
 */
package com.landeno.jx2048;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.gzsd.hcrwztwo.mi.openadsdk.permission.TT_PANGOLIN";
    }
}

/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.jalvenex.stickmanvsdemons;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalvenex.stickmanvsdemons.permission.C2D_MESSAGE";
    }
}

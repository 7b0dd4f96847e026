/*
 * Holds the C2D_MESSAGE permission name as a constant string built on the app's package name.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd.permission.C2D_MESSAGE";
    }
}

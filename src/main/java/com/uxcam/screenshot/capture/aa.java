/*
 * Returns (left + right) * factor, e.g. (3 + 5) * 2 = 16; int overflow wraps.
 */
package com.uxcam.screenshot.capture;

public abstract class aa {

    public static int a(
            final int left, final int right, final int factor) {
        return (left + right) * factor;
    }
}

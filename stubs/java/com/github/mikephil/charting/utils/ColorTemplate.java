/* Stand-in for the MPAndroidChart v2 API (not served by any registry here): only what the app uses. */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {0xFFC12552, 0xFFFF6600, 0xFFF5C700, 0xFF6A961F, 0xFFB36435};
    public static final int[] PASTEL_COLORS = {0xFF408AD2, 0xFF6DC066, 0xFFF08A5D, 0xFFB83B5E, 0xFF6A2C70};
}

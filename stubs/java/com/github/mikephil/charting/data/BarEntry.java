/* Stand-in for the MPAndroidChart v2 API (not served by any registry here): only what the app uses. */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float val;

    public BarEntry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}

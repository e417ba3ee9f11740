/* Stand-in for the MPAndroidChart v2 API (not served by any registry here): only what the app uses. */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    public void setAxisMinValue(float min) {
    }

    public void setAxisMaxValue(float max) {
    }
}

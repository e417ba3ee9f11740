/* Stand-in for the MPAndroidChart v2 API (not served by any registry here): only what the app uses. */
package com.github.mikephil.charting.components;

public class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }
}

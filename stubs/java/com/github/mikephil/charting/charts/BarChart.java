/* Stand-in for the MPAndroidChart v2 API (not served by any registry here): only what the app uses. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Keeps the data it is given and draws one plain bar per entry, scaled to the largest value. */
public class BarChart extends View {
    private final Paint paint = new Paint();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * Ignored in this stub, unlike MPAndroidChart, which draws the description text on the chart.
     */
    public void setDescription(String description) {
    }

    /**
     * Empty in this stub, unlike MPAndroidChart, which animates the bars over the given durations.
     */
    public void animateXY(int durationX, int durationY) {
    }

    public void setDrawValueAboveBar(boolean above) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Horizontal charts lay their bars along the x axis. */
    protected boolean horizontal() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float max = 1;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, entry.getVal());
            }
        }
        int count = data.getDataSets().size();
        float slot = (horizontal() ? getHeight() : getWidth()) / (float) count;
        for (int i = 0; i < count; i++) {
            IBarDataSet set = data.getDataSets().get(i);
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float start = slot * i + slot / 4;
                float end = start + slot / 2;
                if (horizontal()) {
                    canvas.drawRect(0, start, getWidth() * entry.getVal() / max, end, paint);
                } else {
                    canvas.drawRect(start, getHeight() * (1 - entry.getVal() / max), end, getHeight(), paint);
                }
            }
        }
    }
}

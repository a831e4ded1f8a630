// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// A radar chart view: adds its y axis and web settings (only stored) and real selection.
// An entry is found by its index in the data set: highlightValue(x, i) takes entry (int) x,
// and a tap (ACTION_UP) picks the index by dividing the width into one equal column per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private int webColor;
    private int webColorInner;
    private float webLineWidth;
    private float webLineWidthInner;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    /** Selects entry (int) x of data set dataSetIndex and reports it. */
    public void highlightValue(float x, int dataSetIndex) {
        RadarData data = getData();
        int index = (int) x;
        Entry entry = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()
                && index >= 0 && index < data.getDataSetByIndex(dataSetIndex).getEntryCount()) {
            entry = data.getDataSetByIndex(dataSetIndex).getEntryForIndex(index);
        }
        report(entry, x, dataSetIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            selectAt(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
        }
        return true;
    }

    /** Picks index (fraction * entry count) in the first data set that has entries. */
    private void selectAt(float fraction) {
        RadarData data = getData();
        if (data != null) {
            for (int s = 0; s < data.getDataSetCount(); s++) {
                int count = data.getDataSetByIndex(s).getEntryCount();
                if (count > 0) {
                    highlightValue(Math.min(count - 1, (int) (fraction * count)), s);
                    return;
                }
            }
        }
        report(null, 0f, -1);
    }
}

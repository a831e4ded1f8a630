// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// A bar chart view; see Chart for what it does.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

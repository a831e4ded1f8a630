// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// A plain View holding a chart's data and settings; it draws nothing of its own.
// It reports a selection (made by RadarChart) to the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** No animation here: only redraws. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Tells the listener about entry (or that nothing was selected when it is null). */
    void report(Entry entry, float x, int dataSetIndex) {
        if (selectionListener == null) {
            return;
        }
        if (entry == null) {
            selectionListener.onNothingSelected();
        } else {
            selectionListener.onValueSelected(entry, new Highlight(x, entry.getY(), dataSetIndex));
        }
    }
}

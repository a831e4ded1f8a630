// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// A plain View holding a chart's data and settings; it draws nothing of its own.
// Selection is real: highlightValue(x, dataSetIndex) and a tap (ACTION_UP) report the
// chosen entry to the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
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

    public Chart(Context context) {
        super(context);
    }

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

    /** Selects the entry of data set dataSetIndex whose x equals x and reports it. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry entry = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            entry = entryForX(data.getDataSetByIndex(dataSetIndex), x);
        }
        report(entry, x, dataSetIndex);
    }

    /** The entry of the set at x, or null. */
    Entry entryForX(DataSet<? extends Entry> set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            selectAt(fraction);
        }
        return true;
    }

    /**
     * Maps a tap at fraction (0..1) of the width onto the x range of all entries and
     * reports the entry nearest to it (the first data set wins a tie).
     */
    void selectAt(float fraction) {
        if (data == null) {
            report(null, 0f, -1);
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                min = Math.min(min, x);
                max = Math.max(max, x);
            }
        }
        float target = min + fraction * (max - min);
        Entry best = null;
        int bestSet = -1;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (best == null || Math.abs(entry.getX() - target) < Math.abs(best.getX() - target)) {
                    best = entry;
                    bestSet = s;
                }
            }
        }
        report(best, best != null ? best.getX() : 0f, bestSet);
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

// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// A y axis: adds the zero-line flag.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        // Only stored, while the library then draws a line at zero.
        drawZeroLine = enabled;
    }
}

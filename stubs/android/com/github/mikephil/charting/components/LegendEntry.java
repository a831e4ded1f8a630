// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// One custom legend item: a colour and a label.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public int formColor;
    public String label;

    public LegendEntry() {
    }
}

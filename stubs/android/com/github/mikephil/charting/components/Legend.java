// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// The chart's legend: enabled flag, typeface and an optional custom list of items.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    private List<LegendEntry> custom = new ArrayList<>();

    public void setCustom(List<LegendEntry> entries) {
        // Only kept here, while the library draws this list as the legend.
        custom = new ArrayList<>(entries);
    }
}

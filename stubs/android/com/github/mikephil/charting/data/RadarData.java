// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// The data sets of a radar chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(RadarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}

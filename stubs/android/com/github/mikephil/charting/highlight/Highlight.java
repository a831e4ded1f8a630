// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// Where a selection landed: the x and y of the entry and the index of its data set.
package com.github.mikephil.charting.highlight;

/**
 * Unlike MPAndroidChart's Highlight, this stub has no getters, so these values cannot be read
 * back.
 */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}

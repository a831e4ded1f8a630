// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API), not the library's own code.
// The chart's description label; only its enabled flag is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

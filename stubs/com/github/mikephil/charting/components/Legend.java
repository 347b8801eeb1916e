// Stand-in for MPAndroidChart's Legend (the library is not served here): the chart's legend,
// which this stand-in does not draw.
package com.github.mikephil.charting.components;

/**
 * No entries or styling here, unlike the library's Legend.
 */
public class Legend extends ComponentBase {
}

// Stand-in for MPAndroidChart's Description (the library is not served here): the chart's
// description text, which this stand-in does not draw.
package com.github.mikephil.charting.components;

/**
 * No text here, unlike the library's Description.
 */
public class Description extends ComponentBase {
}

/*
 * Lists thirteen label placements: three each to the right, left, below and above a chart, plus
 * the centre of a pie chart.
 */
package unnamed;

/** Positions for a chart's labels. */
public enum ChartLabelPosition {
    RIGHT_OF_CHART,
    RIGHT_OF_CHART_CENTER,
    RIGHT_OF_CHART_INSIDE,
    LEFT_OF_CHART,
    LEFT_OF_CHART_CENTER,
    LEFT_OF_CHART_INSIDE,
    BELOW_CHART_LEFT,
    BELOW_CHART_RIGHT,
    BELOW_CHART_CENTER,
    ABOVE_CHART_LEFT,
    ABOVE_CHART_RIGHT,
    ABOVE_CHART_CENTER,
    PIECHART_CENTER,
}

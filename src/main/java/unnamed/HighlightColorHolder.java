/*
 * Adds a settable highlight color to ChartDataSet; it stays 0 until set.
 */
package unnamed;

public abstract class HighlightColorHolder extends ChartDataSet implements HighlightColorProvider {
    public int highLightColor;

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int value) {
        highLightColor = value;
    }
}

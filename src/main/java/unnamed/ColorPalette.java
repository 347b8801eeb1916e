/*
 * Holds two fixed color tables behind a singleton: 24 hex color strings and 20 color names. Both
 * getters return the static objects themselves.
 */
package unnamed;

import java.util.List;

public final class ColorPalette {
    public static final ColorPalette INSTANCE;
    public static final List<String> HEX_COLORS;
    public static final String[] COLOR_NAMES;

    static {
        ColorPalette colorPalette;
        INSTANCE = colorPalette = new ColorPalette();
        // Arrays.asList gives a fixed-size list backed by the array: set works, but add and remove
        // throw UnsupportedOperationException. The entries mix lower- and upper-case hex digits.
        HEX_COLORS = java.util.Arrays.asList(new String[]{"#3498db", "#e8a626", "#483521", "#ff8400", "#0fd835", "#0fb0d8", "#bebebe", "#271705", "#e0a811", "#b60808", "#a25400", "#9d966f", "#5d3d31", "#a8bac0", "#909090", "#4fa84b", "#a6714e", "#800080", "#E92D92", "#542FCB", "#E9DD02", "#B7B59A", "#A4C99A", "#A45D32"});
        COLOR_NAMES = new String[]{"dark grey", "squash", "dark sky blue", "mocha", "pumpkin orange", "shamrock green", "turquoise blue", "grey", "mid green", "silver", "light grey blue", "purple brown", "dark beige", "dark brown", "darkish red", "cinnamon", "darkish purple", "darkish pink", "blue purple", "dandelion"};
    }

    public final String[] getColorNameList() {
        // Returns the shared array itself, so a caller that writes into it changes it for every
        // other caller.
        return COLOR_NAMES;
    }

    public final List<String> getColorsList() {
        return HEX_COLORS;
    }
}

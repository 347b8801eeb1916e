/*
 * Table from CupTheme ordinal to case numbers 1 to 10 in the listed order; for example, Beach maps
 * to 3.
 */
package unnamed;

public abstract class ImageCategorySwitchMap {
    public static final int[] $SwitchMap$unnamed$ImageCategory;

    static {
        // Slots for constants not listed keep 0. Each lookup is wrapped, so a constant missing at
        // run time raises a NoSuchFieldError that is caught, leaving its slot at 0 instead of
        // failing class loading.
        int[] iArr = new int[CupTheme.values().length];
        try {
            iArr[CupTheme.Casual.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Relaxed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Beach.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Summer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Winter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Robots.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Animals.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Cartoon.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Nationality.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CupTheme.Other.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ImageCategory = iArr;
    }
}

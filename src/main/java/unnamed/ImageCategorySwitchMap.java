package unnamed;

public abstract class ImageCategorySwitchMap {
    /**
     * Maps ImageCategory ordinals to case numbers 1 to 10 in the listed order. Switches that use
     * it then do not depend on the enum's declaration order.
     */
    public static final int[] $SwitchMap$unnamed$ImageCategory;

    static {
        int[] iArr = new int[ImageCategory.values().length];
        // Each entry is guarded separately. A constant missing at runtime throws NoSuchFieldError,
        // which is dropped and leaves that slot at 0.
        try {
            iArr[ImageCategory.Casual.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Relaxed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Beach.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Summer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Winter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Robots.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Animals.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Cartoon.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Nationality.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageCategory.Other.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ImageCategory = iArr;
    }
}

/*
 * Holds one mutable flag that says whether the character layout is in use; it is set when the
 * object is built and can be changed later.
 */
package com.ralvotia.waterminder.vo;

public final class CircularCharacterScreenModel {
    public static final int $stable = 8;
    private boolean isCharacterLayout;

    public CircularCharacterScreenModel(boolean isCharacterLayout) {
        this.isCharacterLayout = isCharacterLayout;
    }

    public final boolean isCharacterLayout() {
        return this.isCharacterLayout;
    }

    public final void setCharacterLayout(boolean isCharacterLayout) {
        this.isCharacterLayout = isCharacterLayout;
    }
}

/*
 * Holds one logged drink as an immutable value for Gson to write and read back; the only variation
 * is cupType, which the shorter constructor leaves null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The last drink logged, stored as JSON in the preferences so it can be repeated or undone. The
 * SerializedName keys are the stored form (the same keys the app has always saved), so renaming
 * one stops earlier saves from being read back.
 */
public final class LastDrinkLogged {
    @SerializedName("drinkType")
    public final String drinkType;

    /** The amount counted towards hydration, after the drink's hydration factor. */
    @SerializedName("drinkValue")
    public final float drinkValue;

    @SerializedName("hydrationFactor")
    public final float hydrationFactor;

    /** The amount as the user logged it. */
    @SerializedName("otherDrinkValue")
    public final float otherDrinkValue;

    /** Null for a single drink; MULTI_INGREDIENTS for a cup logged from its ingredients. */
    @SerializedName("cupType")
    public final CupType cupType;

    /**
     * Covers the single-drink case, so callers need not pass a null cupType.
     */
    public LastDrinkLogged(String drinkType, float drinkValue, float hydrationFactor, float otherDrinkValue) {
        this(drinkType, drinkValue, hydrationFactor, otherDrinkValue, null);
    }

    /**
     * When Gson reads a save it fills the final fields itself without calling a constructor, so a
     * save lacking the cupType key reads back with cupType null, as a single drink.
     */
    public LastDrinkLogged(String drinkType, float drinkValue, float hydrationFactor, float otherDrinkValue, CupType cupType) {
        this.drinkType = drinkType;
        this.drinkValue = drinkValue;
        this.hydrationFactor = hydrationFactor;
        this.otherDrinkValue = otherDrinkValue;
        this.cupType = cupType;
    }
}

/*
 * Describes one ingredient of a cup (drink type, amount, hydration factor and caffeine value) and
 * moves it across Android Parcels. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order, and the nested CREATOR lets the platform rebuild instances through
 * that constructor. A new instance starts as water with factor 1.0 and zero amount and caffeine.
 */
package com.ralvotia.waterminder.vo.multiIngredient;

import android.os.Parcel;
import android.os.Parcelable;

import e9.g_2;
import e9.o_2;

public final class CupIngredientModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR((g_2) null);
    public static final int $stable;
    private double caffeineValue;
    private double drinkAmount;
    /**
     * These are the defaults used by the no-argument constructor; an instance built from a Parcel
     * overwrites all four fields.
     */
    private String drinkType = "Water";
    private double hydrationFactor = 1.0d;

    public static final class CREATOR implements Parcelable.Creator<CupIngredientModel> {
        private CREATOR() {
        }

        /**
         * Takes an argument it never uses and just runs the private constructor.
         */
        public CREATOR(g_2 marker) {
            this();
        }

        public CupIngredientModel createFromParcel(Parcel parcel) {
            o_2.g(parcel, "parcel");
            return new CupIngredientModel(parcel);
        }

        public CupIngredientModel[] newArray(int size) {
            return new CupIngredientModel[size];
        }
    }

    public CupIngredientModel() {
    }

    public final double getCaffeineValue() {
        return this.caffeineValue;
    }

    public final double getDrinkAmount() {
        return this.drinkAmount;
    }

    public final String getDrinkType() {
        return this.drinkType;
    }

    public final double getHydrationFactor() {
        return this.hydrationFactor;
    }

    public final void setCaffeineValue(double caffeineValue) {
        this.caffeineValue = caffeineValue;
    }

    public final void setDrinkAmount(double drinkAmount) {
        this.drinkAmount = drinkAmount;
    }

    public final void setDrinkType(String str) {
        o_2.g(str, "<set-?>");
        this.drinkType = str;
    }

    public final void setHydrationFactor(double hydrationFactor) {
        this.hydrationFactor = hydrationFactor;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the string first, then three doubles; reordering here without matching the Parcel
     * constructor would swap values on read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        o_2.g(parcel, "parcel");
        parcel.writeString(this.drinkType);
        parcel.writeDouble(this.drinkAmount);
        parcel.writeDouble(this.hydrationFactor);
        parcel.writeDouble(this.caffeineValue);
    }

    public CupIngredientModel(Parcel parcel) {
        this();
        String str;
        o_2.g(parcel, "parcel");
        String readString = parcel.readString();
        // A null string read from the Parcel becomes an empty string, not the "Water" default.
        if (readString == null) {
            str = "";
        } else {
            str = readString;
        }
        this.drinkType = str;
        this.drinkAmount = parcel.readDouble();
        this.hydrationFactor = parcel.readDouble();
        this.caffeineValue = parcel.readDouble();
    }

    static {
        $stable = 8;
    }
}

/*
 * Holds the icon list Gson maps from the JSON key "iconlist"; being Serializable, it can be passed
 * along whole.
 */
package com.ralvotia.waterminder.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class Icon implements Serializable {
    public static final int $stable = 8;
    /**
     * The JSON key differs from the field name, so renaming the key breaks parsing while renaming
     * the field does not.
     */
    @SerializedName("iconlist")
    private ArrayList<IconData> items;

    public final ArrayList<IconData> getItems() {
        return items;
    }

    public final void setItems(ArrayList<IconData> arrayList) {
        this.items = arrayList;
    }
}

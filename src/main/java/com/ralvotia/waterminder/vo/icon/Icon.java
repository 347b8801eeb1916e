/*
 * Holds a Serializable list of IconData items in a field tagged with the string "iconlist"; the
 * list is null until set.
 */
package com.ralvotia.waterminder.vo.icon;

import c8.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public final class Icon implements Serializable {
    public static final int $stable = 8;

    @c_2("iconlist")
    private ArrayList<IconData> items;

    public final ArrayList<IconData> getItems() {
        return this.items;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public final void setItems(ArrayList<IconData> arrayList) {
        this.items = arrayList;
    }
}

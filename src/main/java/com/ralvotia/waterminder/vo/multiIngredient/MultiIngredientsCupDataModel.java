/*
 * Holds the settings of one cup made of several ingredients: id, position, size, name, color,
 * icon, sync and archive flags, two dates and an id string. The ingredients themselves are kept as
 * a single String, and the nested Companion uses Gson to turn an ArrayList of CupIngredientModel
 * into that String and back. Editing the ingredients therefore means converting the String to a
 * list, changing the list, and converting it back before passing it to setIngredients.
 */
package com.ralvotia.waterminder.vo.multiIngredient;

import com.google.gson.Gson;

import e9.g_2;
import e9.o_2;

import java.util.ArrayList;
import java.util.Date;

public final class MultiIngredientsCupDataModel {
    public static final Companion Companion = new Companion((g_2) null);
    public static final int $stable;
    private int cupId;
    private int cupIndex;
    private double cupSize;
    private boolean isArchived;
    private boolean isCloudKitSync;
    /**
     * Starts true, while every other boolean flag here starts false.
     */
    private boolean isCloudKitUpdate = true;
    private boolean isRelevantShortcut;
    private String cupColor = "";
    private String cupIcon = "";
    private String cupName = "";
    /**
     * Holds the ingredient list as text; it starts as an empty string until a converted list is
     * stored.
     */
    private String ingredients = "";
    /**
     * Both dates are set to the moment the object is created, as two separate Date objects.
     */
    private Date lastUpdatedDate = new Date();
    private Date timeStamp = new Date();
    private String uniqueId = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        public final String convertToJson(ArrayList<CupIngredientModel> arrayList) {
            o_2.g(arrayList, "<this>");
            // Hands the list to a fresh Gson instance and returns the string it produces.
            String json = new Gson().s(arrayList);
            o_2.f(json, "toJson(...)");
            return json;
        }

        public final ArrayList<CupIngredientModel> convertToList(String str) {
            o_2.g(str, "<this>");
            // The type comes from a subclass whose superclass type argument is
            // ArrayList<CupIngredientModel>, so the element type is available at run time despite
            // erasure and the result can be cast to that list.
            Object result = new Gson().k(str, new MultiIngredientsCupDataModel$Companion$convertToList$type$1().getType());
            o_2.f(result, "fromJson(...)");
            return (ArrayList) result;
        }
    }

    static {
        $stable = 8;
    }

    public final String getCupColor() {
        return this.cupColor;
    }

    public final String getCupIcon() {
        return this.cupIcon;
    }

    public final int getCupId() {
        return this.cupId;
    }

    public final int getCupIndex() {
        return this.cupIndex;
    }

    public final String getCupName() {
        return this.cupName;
    }

    public final double getCupSize() {
        return this.cupSize;
    }

    public final String getIngredients() {
        return this.ingredients;
    }

    public final Date getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final Date getTimeStamp() {
        return this.timeStamp;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final boolean isArchived() {
        return this.isArchived;
    }

    public final boolean isCloudKitSync() {
        return this.isCloudKitSync;
    }

    public final boolean isCloudKitUpdate() {
        return this.isCloudKitUpdate;
    }

    public final boolean isRelevantShortcut() {
        return this.isRelevantShortcut;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setCloudKitSync(boolean isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    public final void setCloudKitUpdate(boolean isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
    }

    public final void setCupColor(String str) {
        o_2.g(str, "<set-?>");
        this.cupColor = str;
    }

    public final void setCupIcon(String str) {
        o_2.g(str, "<set-?>");
        this.cupIcon = str;
    }

    public final void setCupId(int cupId) {
        this.cupId = cupId;
    }

    public final void setCupIndex(int cupIndex) {
        this.cupIndex = cupIndex;
    }

    public final void setCupName(String str) {
        o_2.g(str, "<set-?>");
        this.cupName = str;
    }

    public final void setCupSize(double cupSize) {
        this.cupSize = cupSize;
    }

    public final void setIngredients(String str) {
        o_2.g(str, "<set-?>");
        this.ingredients = str;
    }

    /**
     * Stores the given Date object itself, so a caller that later mutates it also changes this
     * model; the same holds for setTimeStamp and both date getters.
     */
    public final void setLastUpdatedDate(Date date) {
        o_2.g(date, "<set-?>");
        this.lastUpdatedDate = date;
    }

    public final void setRelevantShortcut(boolean isRelevantShortcut) {
        this.isRelevantShortcut = isRelevantShortcut;
    }

    public final void setTimeStamp(Date date) {
        o_2.g(date, "<set-?>");
        this.timeStamp = date;
    }

    public final void setUniqueId(String str) {
        o_2.g(str, "<set-?>");
        this.uniqueId = str;
    }
}

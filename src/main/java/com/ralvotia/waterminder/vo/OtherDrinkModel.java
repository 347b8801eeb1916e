/*
 * Models one drink kind as a mutable record of name, color, icon, hydration factor, caffeine
 * value, ordering and sync flags, and translates drink names between English keys and the app's
 * localized strings. Names go to storage through getDrinkNameForDatabase, which turns a localized
 * built-in name into its English key and leaves custom names unchanged. They come back through
 * getDrinkNameForDisplay and fetchDrinkNameList, which turn English keys into the current
 * language. Both directions cover the same eighteen built-in names; an unmatched name yields an
 * empty string inside the helpers, and the public wrappers replace that with the input.
 */
package com.ralvotia.waterminder.vo;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;

import e9.g_2;
import e9.o_2;

import java.util.ArrayList;
import java.util.Date;

import m5.v_2;

public final class OtherDrinkModel {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private double caffeine_value;
    /**
     * A new instance starts as a plain water entry: this color, drinkId "Water", a hydration
     * factor of 1.0, the "small_water" icon and isActive true. Its name and uniqueId stay empty
     * until they are set.
     */
    private String color = "#3498db";
    /**
     * Both dates take the moment of construction, each as its own Date object. The getters return
     * these same objects, so changing one through a getter changes this model.
     */
    private Date date = new Date();
    private String drinkId = "Water";
    /**
     * drinkType and orderIndex start at 0, and caffeine_value at 0.0, unless they are set.
     */
    private int drinkType;
    private double hydrationFactor = 1.0d;
    private boolean isActive = true;
    private boolean isArchived;
    private boolean isCloudKitSync;
    private boolean isCloudKitUpdate;
    private String icon = "small_water";
    private Date lastUpdatedDate = new Date();
    private String name = "";
    private int orderIndex;
    private String uniqueId = "";

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        /**
         * Compares drinkName with each built-in localized string in turn, fetching every string
         * from the app resources at the time of the call, and returns the English key of the first
         * match. The comparison uses the exact localized text, so a custom name, or one saved
         * while another language was active, falls through to the empty string.
         */
        public final String convertDrinkNameToEnglish(String drinkName, WMApplication appData) {
            o_2.g(drinkName, "drinkName");
            o_2.g(appData, "appData");
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Water))) {
                return "Water";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Tea))) {
                return "Tea";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Coffee))) {
                return "Coffee";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Juice))) {
                return "Juice";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Sports_Drink))) {
                return "Sports Drink";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Energy_Drink))) {
                return "Energy Drink";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Milk))) {
                return "Milk";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Soda))) {
                return "Soda";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Beer))) {
                return "Beer";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Wine))) {
                return "Wine";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Liquor))) {
                return "Liquor";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Smoothie))) {
                return "Smoothie";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Carbonated_Water))) {
                return "Carbonated Water";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Skim_Milk))) {
                return "Skim Milk";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Coconut_Water))) {
                return "Coconut Water";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Soup))) {
                return "Soup";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Protein_Shake))) {
                return "Protein Shake";
            }
            if (o_2.b(drinkName, appData.getResources().getString(R.string.Hot_Chocolate))) {
                return "Hot Chocolate";
            }
            // An empty result means no built-in drink matched; getDrinkNameForDatabase relies on
            // this to keep custom names.
            return "";
        }

        /**
         * Inverse of convertDrinkNameToEnglish: the case labels are exactly the English keys that
         * method returns. Matching is exact and case-sensitive, so "water" or "Sports_Drink" fall
         * to the default branch.
         */
        public final String convertDrinkNameToOtherLanguage(String drinkName, WMApplication appData) {
            int stringId;
            o_2.g(drinkName, "drinkName");
            o_2.g(appData, "appData");
            switch (drinkName) {
                case "Coffee":
                    stringId = R.string.Coffee;
                    break;
                case "Tea":
                    stringId = R.string.Tea;
                    break;
                case "Water":
                    stringId = R.string.Water;
                    break;
                case "Carbonated Water":
                    stringId = R.string.Carbonated_Water;
                    break;
                case "Coconut Water":
                    stringId = R.string.Coconut_Water;
                    break;
                case "Juice":
                    stringId = R.string.Juice;
                    break;
                case "Sports Drink":
                    stringId = R.string.Sports_Drink;
                    break;
                case "Energy Drink":
                    stringId = R.string.Energy_Drink;
                    break;
                case "Protein Shake":
                    stringId = R.string.Protein_Shake;
                    break;
                case "Smoothie":
                    stringId = R.string.Smoothie;
                    break;
                case "Milk":
                    stringId = R.string.Milk;
                    break;
                case "Skim Milk":
                    stringId = R.string.Skim_Milk;
                    break;
                case "Hot Chocolate":
                    stringId = R.string.Hot_Chocolate;
                    break;
                case "Soup":
                    stringId = R.string.Soup;
                    break;
                case "Soda":
                    stringId = R.string.Soda;
                    break;
                case "Beer":
                    stringId = R.string.Beer;
                    break;
                case "Wine":
                    stringId = R.string.Wine;
                    break;
                case "Liquor":
                    stringId = R.string.Liquor;
                    break;
                // An unknown key returns an empty string without looking up any resource, and the
                // caller decides the fallback.
                default:
                    return "";
            }
            // Only reached for a recognized key, so stringId is always assigned here; the text
            // comes from the app resources, so it follows the active language.
            String localizedName = appData.getResources().getString(stringId);
            o_2.f(localizedName, "getString(...)");
            return localizedName;
        }

        /**
         * Builds a new list with one display name per model, in the same order. An empty input
         * gives an empty list, and the input list is only read.
         */
        public final ArrayList<String> fetchDrinkNameList(WMApplication appData, ArrayList<OtherDrinkModel> list) {
            o_2.g(appData, "appData");
            o_2.g(list, "list");
            ArrayList<String> arrayList = new ArrayList<>();
            for (OtherDrinkModel otherDrinkModel : list) {
                arrayList.add(getDrinkNameForDisplay(otherDrinkModel.getName(), appData));
            }
            return arrayList;
        }

        /**
         * Example: if drinkName equals the localized Tea string, this returns "Tea". For a custom
         * name such as "Lemonade", the English lookup returns empty and "Lemonade" is returned as
         * given. Storage therefore holds English keys for built-in drinks and the raw text for the
         * rest.
         */
        public final String getDrinkNameForDatabase(String drinkName, WMApplication appData) {
            o_2.g(drinkName, "drinkName");
            o_2.g(appData, "appData");
            String englishName = convertDrinkNameToEnglish(drinkName, appData);
            return englishName.length() == 0 ? drinkName : englishName;
        }

        /**
         * Turns a stored name into text for the current language. Example: a stored "Coffee" comes
         * back as the localized Coffee string, while "Lemonade" has no match and is returned as
         * is.
         */
        public final String getDrinkNameForDisplay(String drinkName, WMApplication appData) {
            o_2.g(drinkName, "drinkName");
            o_2.g(appData, "appData");
            // Stored names may use underscores in place of spaces
            String lookupName = drinkName;
            if (n9.g_2.z(drinkName, "_", false, 2, null)) {
                lookupName = n9.g_2.s(drinkName, "_", " ", false, 4, null);
            }
            // The lookup uses the adjusted name, but a miss returns the original drinkName
            // unchanged, not lookupName, so names with no localized match are shown exactly as
            // stored.
            String localizedName = convertDrinkNameToOtherLanguage(lookupName, appData);
            return localizedName.length() == 0 ? drinkName : localizedName;
        }

        /**
         * Maps a drink type value to its English key by testing it against each accessor on
         * drinkTypes in turn, and the first equal value wins. An unmatched type yields an empty
         * string. The eighteen keys it can return are the same ones
         * convertDrinkNameToOtherLanguage accepts.
         */
        public final String getEnglishNameFromType(String drinkType) {
            o_2.g(drinkType, "drinkType");
            v_2.a_2 drinkTypes = v_2.a;
            if (o_2.b(drinkType, drinkTypes.d())) {
                return "Coffee";
            }
            if (o_2.b(drinkType, drinkTypes.s())) {
                return "Tea";
            }
            if (o_2.b(drinkType, drinkTypes.t())) {
                return "Water";
            }
            if (o_2.b(drinkType, drinkTypes.b())) {
                return "Carbonated Water";
            }
            if (o_2.b(drinkType, drinkTypes.c())) {
                return "Coconut Water";
            }
            if (o_2.b(drinkType, drinkTypes.j())) {
                return "Juice";
            }
            if (o_2.b(drinkType, drinkTypes.r())) {
                return "Sports Drink";
            }
            if (o_2.b(drinkType, drinkTypes.g())) {
                return "Energy Drink";
            }
            if (o_2.b(drinkType, drinkTypes.m())) {
                return "Protein Shake";
            }
            if (o_2.b(drinkType, drinkTypes.o())) {
                return "Smoothie";
            }
            if (o_2.b(drinkType, drinkTypes.l())) {
                return "Milk";
            }
            if (o_2.b(drinkType, drinkTypes.n())) {
                return "Skim Milk";
            }
            if (o_2.b(drinkType, drinkTypes.h())) {
                return "Hot Chocolate";
            }
            if (o_2.b(drinkType, drinkTypes.q())) {
                return "Soup";
            }
            if (o_2.b(drinkType, drinkTypes.p())) {
                return "Soda";
            }
            if (o_2.b(drinkType, drinkTypes.a())) {
                return "Beer";
            }
            if (o_2.b(drinkType, drinkTypes.u())) {
                return "Wine";
            }
            if (o_2.b(drinkType, drinkTypes.k())) {
                return "Liquor";
            }
            return "";
        }
    }

    /**
     * Every field keeps its declared default, and callers fill the model through the setters.
     */
    public OtherDrinkModel() {
    }

    public final double getCaffeine_value() {
        return this.caffeine_value;
    }

    public final String getColor() {
        return this.color;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getDrinkId() {
        return this.drinkId;
    }

    public final int getDrinkType() {
        return this.drinkType;
    }

    public final double getHydrationFactor() {
        return this.hydrationFactor;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Date getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrderIndex() {
        return this.orderIndex;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final boolean isActive() {
        return this.isActive;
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

    /**
     * isActive and isArchived are independent flags; this class does not keep them consistent with
     * each other.
     */
    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setCaffeine_value(double caffeine_value) {
        this.caffeine_value = caffeine_value;
    }

    /**
     * The two sync flags are plain stored values, and nothing in this class changes them except
     * these setters.
     */
    public final void setCloudKitSync(boolean isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    public final void setCloudKitUpdate(boolean isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
    }

    public final void setColor(String color) {
        o_2.g(color, "<set-?>");
        this.color = color;
    }

    public final void setDate(Date date) {
        o_2.g(date, "<set-?>");
        this.date = date;
    }

    public final void setDrinkId(String drinkId) {
        o_2.g(drinkId, "<set-?>");
        this.drinkId = drinkId;
    }

    public final void setDrinkType(int drinkType) {
        this.drinkType = drinkType;
    }

    /**
     * Any double is accepted, including zero or negative values; nothing here limits its range.
     */
    public final void setHydrationFactor(double hydrationFactor) {
        this.hydrationFactor = hydrationFactor;
    }

    public final void setIcon(String icon) {
        o_2.g(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setLastUpdatedDate(Date lastUpdatedDate) {
        o_2.g(lastUpdatedDate, "<set-?>");
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final void setName(String name) {
        o_2.g(name, "<set-?>");
        this.name = name;
    }

    /**
     * orderIndex is stored as given; nothing here checks that it is unique or contiguous across
     * drinks.
     */
    public final void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * uniqueId stays empty until this setter is called, and nothing here generates or checks it.
     */
    public final void setUniqueId(String uniqueId) {
        o_2.g(uniqueId, "<set-?>");
        this.uniqueId = uniqueId;
    }
}

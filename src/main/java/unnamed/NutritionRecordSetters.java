/*
 * Static helpers, each forwarding one value to the matching setter of a platform Health Connect
 * NutritionRecord.Builder. The builder is changed in place and nothing is returned. The class
 * holds no state, so the helpers can be called in any order before the builder is built. Most take
 * a Mass for one nutrient. setMealName takes a String, and the two zone-offset helpers take a
 * ZoneOffset. Each first parameter is the builder itself, even though it carries the name of the
 * field being set.
 */
package unnamed;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public abstract class NutritionRecordSetters {
    /**
     * The builder is passed in and changed directly, not copied, so the caller's builder sees the
     * new manganese mass.
     */
    public static final void setManganese(NutritionRecord.Builder manganese, Mass it) {
        manganese.setManganese(it);
    }

    /**
     * The meal name is the only text value among these helpers. It is forwarded as given.
     */
    public static final void setMealName(NutritionRecord.Builder mealName, String it) {
        mealName.setMealName(it);
    }

    /**
     * The start and end offsets are separate fields. Setting one does not set the other, so
     * records spanning a zone change need both calls.
     */
    public static final void setStartZoneOffset(NutritionRecord.Builder startZoneOffset, ZoneOffset it) {
        startZoneOffset.setStartZoneOffset(it);
    }

    public static final void setMolybdenum(NutritionRecord.Builder molybdenum, Mass it) {
        molybdenum.setMolybdenum(it);
    }

    /**
     * This is the end-time counterpart of setStartZoneOffset.
     */
    public static final void setEndZoneOffset(NutritionRecord.Builder endZoneOffset, ZoneOffset it) {
        endZoneOffset.setEndZoneOffset(it);
    }

    /**
     * The fat-related helpers (saturated, trans, unsaturated, monounsaturated, polyunsaturated and
     * total) each set only their own field and derive none from another.
     */
    public static final void setSaturatedFat(NutritionRecord.Builder saturatedFat, Mass it) {
        saturatedFat.setSaturatedFat(it);
    }

    public static final void setSelenium(NutritionRecord.Builder selenium, Mass it) {
        selenium.setSelenium(it);
    }

    public static final void setSodium(NutritionRecord.Builder sodium, Mass it) {
        sodium.setSodium(it);
    }

    public static final void setSugar(NutritionRecord.Builder sugar, Mass it) {
        sugar.setSugar(it);
    }

    public static final void setThiamin(NutritionRecord.Builder thiamin, Mass it) {
        thiamin.setThiamin(it);
    }

    /**
     * Total carbohydrate is set independently of sugar. Neither call fills in the other.
     */
    public static final void setTotalCarbohydrate(NutritionRecord.Builder totalCarbohydrate, Mass it) {
        totalCarbohydrate.setTotalCarbohydrate(it);
    }

    public static final void setTotalFat(NutritionRecord.Builder totalFat, Mass it) {
        totalFat.setTotalFat(it);
    }

    public static final void setTransFat(NutritionRecord.Builder transFat, Mass it) {
        transFat.setTransFat(it);
    }

    public static final void setUnsaturatedFat(NutritionRecord.Builder unsaturatedFat, Mass it) {
        unsaturatedFat.setUnsaturatedFat(it);
    }

    /**
     * The vitamin helpers all take a Mass, like the mineral helpers.
     */
    public static final void setVitaminA(NutritionRecord.Builder vitaminA, Mass it) {
        vitaminA.setVitaminA(it);
    }

    public static final void setMonounsaturatedFat(NutritionRecord.Builder monounsaturatedFat, Mass it) {
        monounsaturatedFat.setMonounsaturatedFat(it);
    }

    public static final void setVitaminB6(NutritionRecord.Builder vitaminB6, Mass it) {
        vitaminB6.setVitaminB6(it);
    }

    public static final void setBiotin(NutritionRecord.Builder biotin, Mass it) {
        biotin.setBiotin(it);
    }

    public static final void setVitaminB12(NutritionRecord.Builder vitaminB12, Mass it) {
        vitaminB12.setVitaminB12(it);
    }

    public static final void setVitaminC(NutritionRecord.Builder vitaminC, Mass it) {
        vitaminC.setVitaminC(it);
    }

    public static final void setVitaminD(NutritionRecord.Builder vitaminD, Mass it) {
        vitaminD.setVitaminD(it);
    }

    public static final void setVitaminE(NutritionRecord.Builder vitaminE, Mass it) {
        vitaminE.setVitaminE(it);
    }

    public static final void setVitaminK(NutritionRecord.Builder vitaminK, Mass it) {
        vitaminK.setVitaminK(it);
    }

    public static final void setNiacin(NutritionRecord.Builder niacin, Mass it) {
        niacin.setNiacin(it);
    }

    public static final void setPantothenicAcid(NutritionRecord.Builder pantothenicAcid, Mass it) {
        pantothenicAcid.setPantothenicAcid(it);
    }

    public static final void setPhosphorus(NutritionRecord.Builder phosphorus, Mass it) {
        phosphorus.setPhosphorus(it);
    }

    public static final void setPolyunsaturatedFat(NutritionRecord.Builder polyunsaturatedFat, Mass it) {
        polyunsaturatedFat.setPolyunsaturatedFat(it);
    }

    public static final void setPotassium(NutritionRecord.Builder potassium, Mass it) {
        potassium.setPotassium(it);
    }

    public static final void setProtein(NutritionRecord.Builder protein, Mass it) {
        protein.setProtein(it);
    }

    public static final void setRiboflavin(NutritionRecord.Builder riboflavin, Mass it) {
        riboflavin.setRiboflavin(it);
    }
}

/*
 * Logs a drink by name. Running it scans the active other-drink records and picks the first one
 * whose display name contains the requested name, ignoring case. It then converts the amount using
 * the given unit name, or the user's stored water unit when the name is not recognised. The
 * converted amount and the drink's id go to addDrink on WaterSync.TYPE_FOUR. If no drink matches,
 * nothing is logged.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The fields are fixed at construction, and each call to run logs at most one drink.
 */
public final class DrinkLogTask implements Runnable {

    public final String drinkName;
    public final float amount;
    public final String unit;

    public DrinkLogTask(float amount, String drinkName, String unit) {
        this.drinkName = drinkName;
        this.amount = amount;
        this.unit = unit;
    }

    @Override
    public final void run() {
        WMApplication instatnce = WMApplication.Companion.getInstatnce();
        // Only active drinks are searched, so an empty list makes run return without logging.
        ArrayList drinks = OtherDrinkQueries.getOtherDrinksByActive(true);
        int size = drinks.size();
        for (int i = 0; i < size; i++) {
            OtherDrinkModel model = (OtherDrinkModel) drinks.get(i);
            // Matching is by substring on the display name, so "tea" matches "green tea", and list
            // order decides which match is used. Lowercasing with Locale.ROOT keeps the comparison
            // independent of the device locale.
            String displayName = OtherDrinkModel.CREATOR.getDrinkNameForDisplay(model.getName(), instatnce).toLowerCase(Locale.ROOT);
            String searchName = this.drinkName.toLowerCase(Locale.ROOT);
            if (displayName.contains(searchName)) {
                String drinkId = model.getDrinkId();
                WaterSync defaultInstance = WaterSync.TYPE_FOUR;
                int waterUnitCode = ProfileSettingsRepository.Companion.getInstance().getWaterUnitCode();
                WMApplication.WaterUnit waterUnit = WMApplication.WaterUnit.fromInt(waterUnitCode);
                // A null unit becomes empty and falls to the default branch, which uses the
                // profile's unit.
                String unitName = (this.unit == null ? "" : this.unit).toLowerCase(Locale.ROOT);
                float f = this.amount;
                // Convert to US ounces from the given unit name, or from the user's unit when the name is not known
                switch (unitName) {
                    case "milliliter":
                    case "milli liter":
                    case "ml":
                        f *= WMApplication.Companion.getMLTOUSOZ();
                        break;
                    case "liters":
                    case "l":
                    case "liter":
                        f *= WMApplication.Companion.getLTOUSOZ();
                        break;
                    case "oz":
                        // Plain "oz" is scaled only when the user's unit is oz; otherwise the
                        // amount passes unchanged.
                        if (waterUnit == WMApplication.WaterUnit.WaterUnitOz) {
                            f *= WMApplication.Companion.getOZTOUSOZ();
                        }
                        break;
                    case "ukoz":
                    case "uk oz":
                        f *= WMApplication.Companion.getOZTOUSOZ();
                        break;
                    case "usoz":
                    case "us oz":
                        break;
                    default:
                        switch (waterUnit) {
                            case WaterUnitMl:
                                f *= WMApplication.Companion.getMLTOUSOZ();
                                break;
                            case WaterUnitL:
                                f *= WMApplication.Companion.getLTOUSOZ();
                                break;
                            case WaterUnitOz:
                                f *= WMApplication.Companion.getOZTOUSOZ();
                                break;
                            // Other water units leave the amount as given.
                            default:
                                break;
                        }
                        break;
                }
                // For example, amount 2 with unit "l" sends 2 times LTOUSOZ here, and the return
                // then skips any further matches.
                defaultInstance.addDrink(drinkId, f);
                return;
            }
        }
    }
}

/*
 * Builds one CommonCup from the link's text arguments and stores it on whatever thread runs it;
 * only the callback moves to the main thread. The amount is parsed and scaled by unit. The cup
 * then gets a random unique id and the index after CupRepository's last cup, and
 * CupRepository2.insertCup saves it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * The assistant's "add shortcut" deep link: a cup of the given drink and amount is added after
 * the user's cups, then onAdded runs on the main thread. The amount is stored in US oz, like every
 * cup size; unit names ml, l and uk oz are converted, anything else counts as US oz.
 */
public final class AddShortcutRunnable implements Runnable {
    private final String amount;
    private final String unit;
    private final WMApplication application;
    private final String drinkTypeId;
    private final Function0<?> onAdded;

    public AddShortcutRunnable(String amount, String unit, WMApplication application, String drinkTypeId, Function0<?> onAdded) {
        this.amount = amount;
        this.unit = unit;
        this.application = application;
        this.drinkTypeId = drinkTypeId;
        this.onAdded = onAdded;
    }

    @Override
    public void run() {
        float size;
        try {
            // Text that is not a number, such as "abc", ends the run: no cup is saved and onAdded
            // never runs.
            size = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            return;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so "LITER" still
        // becomes "liter" under a Turkish locale. For example, "250" with "ML" is stored as 250
        // times getMLTOUSOZ().
        switch (unit.toLowerCase(Locale.ROOT)) {
            case "ml":
            case "milliliter":
                size *= WMApplication.Companion.getMLTOUSOZ();
                break;
            case "l":
            case "liter":
            case "liters":
                size *= WMApplication.Companion.getLTOUSOZ();
                break;
            case "ukoz":
            case "uk oz":
                size *= WMApplication.Companion.getOZTOUSOZ();
                break;
            // "oz", "us oz" or any unrecognised unit keeps the parsed number unchanged.
            default:
                break;
        }
        CommonCup cup = new CommonCup();
        cup.setDrinkType(drinkTypeId);
        cup.setCupName(OtherDrinkModel.CREATOR.getDrinkNameForDisplay(OtherDrinkQueries.getNameByDrinkId(drinkTypeId), application));
        cup.setCupsize(size);
        cup.setUniqueId(UUID.randomUUID().toString());
        cup.setIndex(CupRepository.INSTANCE.getLastIndexOfCup() + 1);
        CupRepository2.insertCup(application, cup);
        // Posted to the main looper, so onAdded runs there only after insertCup has returned; its
        // return value is ignored.
        new Handler(Looper.getMainLooper()).post(onAdded::invoke);
    }
}

/*
 * Records drinks: logCupIntake turns a configured cup into a stored intake, prepareOtherDrink
 * fills in an other-drink model before saving, and playCupLogSound plays the cue for a logged cup.
 * The sound player singleton lives on StreamListenerAdapter and is created on first use.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.UUID;

/**
 * The app's cup and drink helpers: logging a cup, preparing an other-drink record for saving, and
 * the cup-log sound. R8 had merged them with static helpers of outside libraries (media3 AAC
 * parsing, gRPC attributes, Guava sets, Glance action intents, DataStore files, Facebook event
 * persistence); those had no callers in the app and are left out, the real libraries bring their
 * own.
 */
public abstract class CommonUtils {
    /**
     * Returns true only when something was recorded; a null Water from the factory, or a
     * non-NORMAL cup with no ingredients, gives false.
     */
    public static boolean logCupIntake(CommonCup commonCup) {
        // The size is converted in place on the caller's cup, by its drink type, before either
        // branch reads it.
        commonCup.setCupsize(WaterVolumes.toFluidOunces(commonCup.getDrinkType(), commonCup.getCupsize()));
        WaterSync sharedInstance = WaterSync.TYPE_FOUR;
        Date date = new Date();
        if (commonCup.getCupType() == CupType.NORMAL) {
            Water createWater = CupWaterFactory.createWater(commonCup, WMApplication.instanceHolder.getInstatnce(), date);
            if (createWater != null) {
                // Each log gets a fresh random id; the date is the one taken above and shared by
                // both branches.
                createWater.setuniqueid(UUID.randomUUID().toString());
                createWater.setDate(date);
                WaterSync.saveWater(sharedInstance, createWater);
                return true;
            }
        } else if (!commonCup.getIngredients().isEmpty()) {
            CupLogger.log(commonCup, date, true);
            return true;
        }
        return false;
    }

    /**
     * Both arguments are null-checked by getClass(). An empty unique id marks a new drink: one
     * UUID serves as drink id and unique id, drink type becomes 1, and the order index is one past
     * the maximum, e.g. 4 when the highest is 3.
     */
    public static void prepareOtherDrink(OtherDrinkModel otherDrinkModel, WMApplication application) {
        otherDrinkModel.getClass();
        application.getClass();
        if (otherDrinkModel.getUniqueId().length() > 0) {
            otherDrinkModel.setDrinkType(otherDrinkModel.getDrinkType());
            otherDrinkModel.setDrinkId(otherDrinkModel.getDrinkId());
            otherDrinkModel.setUniqueId(otherDrinkModel.getUniqueId());
            otherDrinkModel.setDate(otherDrinkModel.getDate());
            otherDrinkModel.setOrderIndex(otherDrinkModel.getOrderIndex());
        } else {
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            otherDrinkModel.setDrinkType(1);
            otherDrinkModel.setDrinkId(uuid);
            otherDrinkModel.setUniqueId(uuid);
            otherDrinkModel.setDate(new Date());
            otherDrinkModel.setOrderIndex(OtherDrinkQueries.getMaxOrderIndex(application) + 1);
        }
        // Commas become dots before parsing, so text "1,5" gives 1.5; non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        String valueOf = String.valueOf(otherDrinkModel.getHydrationFactor());
        String valueOf2 = String.valueOf(otherDrinkModel.getCaffeine_value());
        String replace = valueOf.replace(",", ".");
        String replace2 = valueOf2.replace(",", ".");
        otherDrinkModel.setName(otherDrinkModel.getName());
        // Each call marks the drink as changed, unsynced and not archived.
        otherDrinkModel.setLastUpdatedDate(new Date());
        otherDrinkModel.setCloudKitUpdate(true);
        otherDrinkModel.setCloudKitSync(false);
        otherDrinkModel.setArchived(false);
        otherDrinkModel.setHydrationFactor(Double.parseDouble(replace));
        otherDrinkModel.setIcon(otherDrinkModel.getIcon());
        otherDrinkModel.setColor(otherDrinkModel.getColor());
        otherDrinkModel.setActive(otherDrinkModel.isActive());
        otherDrinkModel.setCaffeine_value(Double.parseDouble(replace2));
    }

    /**
     * Runs only while the "wsoundenb" preference is true, which is the default. The holder is
     * created once under a lock on StreamListenerAdapter.lock and is built from the application
     * context.
     */
    public static void playCupLogSound(Context context) {
        StreamListenerAdapter soundPlayer;
        if (FeatureFlags.getBooleanFlag(WMApplication.instanceHolder, "wsoundenb", true)) {
            Object lock = StreamListenerAdapter.lock;
            StreamListenerAdapter soundPlayer2 = StreamListenerAdapter.instance;
            // The unlocked read is the fast path; the second read inside the lock stops two
            // threads from each building a player.
            if (soundPlayer2 == null) {
                synchronized (lock) {
                    soundPlayer = StreamListenerAdapter.instance;
                    if (soundPlayer == null) {
                        soundPlayer = new StreamListenerAdapter(Objects.requireNonNull(context.getApplicationContext()));
                        StreamListenerAdapter.instance = soundPlayer;
                    }
                }
                soundPlayer2 = soundPlayer;
            }
            // No id under "CupLogSound" means no sound; a loaded id plays now; otherwise a
            // SoundLoadListener gets the id, player and context, replacing any earlier SoundPool
            // listener.
            Integer num = (Integer) ((LinkedHashMap) soundPlayer2.cache).get("CupLogSound");
            if (num != null) {
                int intValue = num.intValue();
                if (((LinkedHashSet) soundPlayer2.listener).contains(num)) {
                    soundPlayer2.playSound(context, intValue);
                } else {
                    ((SoundPool) soundPlayer2.value).setOnLoadCompleteListener(new SoundLoadListener(intValue, soundPlayer2, context));
                }
            }
        }
    }
}

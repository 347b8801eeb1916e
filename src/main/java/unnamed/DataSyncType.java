/*
 * Lists the kinds of data that are synced and gives each the values its sync query draws on: a
 * table name, an order field, whether that field is a server timestamp, a page limit, the locally
 * stored last timestamp and last unique id, and the unique-id field name. Every getter switches on
 * the constant, so a new constant needs a case in each exhaustive switch.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataSyncType {

    /**
     * Raw values run 0 to 6 in declaration order, so each equals the constant's ordinal.
     */
    Profile(0),
    CupData(1),
    MultiIngredientCup(2),
    Reminder(3),
    ReminderText(4),
    OtherDrink(5),
    Water(6);

    private static final EnumEntries<DataSyncType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DataSyncType> getEntries() {
        return $ENTRIES;
    }

    private final int rawValue;

    DataSyncType(int rawValue) {
        this.rawValue = rawValue;
    }

    public final int getRawValue() {
        return rawValue;
    }

    /**
     * Each of the seven constants has a case, so none of them reaches the exception below.
     */
    public final String getTableName() {
        switch (this) {
            case Profile:             return "profile";
            case CupData:             return "cupData";
            case MultiIngredientCup:  return "multiIngredientCup";
            case Reminder:            return "reminder";
            case ReminderText:        return "reminderText";
            case OtherDrink:          return "otherDrink";
            case Water:               return "water";
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Only Water orders by serverTimeStamp; the two explicit cases and the default give the other
     * six the same timeStamp field.
     */
    public final String getOrderByField() {
        switch (this) {
            case ReminderText:       return "timeStamp";
            case MultiIngredientCup: return "timeStamp";
            default:                 return "timeStamp";
            case Water:              return "serverTimeStamp";
        }
    }

    /**
     * False only for ReminderText and MultiIngredientCup; the other five constants return true.
     */
    public final boolean isServerTimeStamp() {
        switch (this) {
            case ReminderText:
            case MultiIngredientCup:
                return false;
            default:
                return true;
        }
    }

    /**
     * Every constant uses the same limit of 50.
     */
    public final long getLimit() {
        return 50;
    }

    /**
     * Each case reads its own stored timestamp from the shared AppPreferences instance.
     */
    public final long getLastVisibleTimeStamp() {
        switch (this) {
            case Profile:              return AppPreferences.instance.getProfileLastVisibleTimeStamp();
            case CupData:              return AppPreferences.instance.getCupDataLastVisibleTimeStamp();
            case MultiIngredientCup:   return AppPreferences.instance.getMultiIngredientCupLastVisibleTimeStamp();
            case Reminder:             return AppPreferences.instance.getReminderLastVisibleTimeStamp();
            case ReminderText:         return AppPreferences.instance.getReminderTextLastVisibleTimeStamp();
            case OtherDrink:           return AppPreferences.instance.getOtherDrinkLastVisibleTimeStamp();
            case Water:                return AppPreferences.instance.getWaterLastVisibleTimeStamp();
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * The id source differs per kind: AppPreferences, the cup repository and logger, the reminder
     * and other-drink companions, or the app's raw preferences for ReminderText.
     */
    public final String getGoogleSyncLastVisibleId() {
        switch (this) {
            case Profile:              return AppPreferences.instance.getProfileLastUniqueId();
            case CupData:              return CupRepository.INSTANCE.getCupsLastUniqueId();
            case MultiIngredientCup:   return CupLogger.INSTANCE.getMultiIngredientCupsLastUniqueId();
            case Reminder:             return ReminderNew.Companion.getReminderLastUniqueId();
            case ReminderText: {
                String lastUniqueId = WMApplication.Companion.getInstatnce().getPrefs().getString("reminderTextLastUniqueId", "");
                // A null preference read is returned as an empty string, matching the default used
                // for an absent key.
                if (lastUniqueId == null) {
                    return "";
                }
                return lastUniqueId;
            }
            case OtherDrink:           return OtherDrinkModel.CREATOR.getOtherDrinkLastUniqueId();
            case Water:                return AppPreferences.instance.getLastUniqueId();
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final String getUniqueId() {
        switch (this) {
            // Water's field name is all lowercase; the other six use uniqueId.
            case Water: return "uniqueid";
            default:    return "uniqueId";
        }
    }


}

/*
 * Builds a lookup table from DataSyncType ordinals to fixed case numbers once, when the class
 * loads, so a switch over that enum can use constant int cases.
 */
package unnamed;

/**
 * Maps DataSyncType ordinals to switch case numbers 1–7. Any slot not filled stays 0, which
 * matches no case.
 */
public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DataCategory;

    static {
        // The array is sized to the enum's current constant count, so every ordinal is a valid
        // index; for example, if Water had ordinal 9, mapping[9] would become 7.
        int[] mapping = new int[DataSyncType.values().length];
        // If a named constant is absent from the enum loaded at run time, the access raises
        // NoSuchFieldError; catching it leaves that slot 0 and still fills the rest.
        try {
            mapping[DataSyncType.Profile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataSyncType.CupData.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataSyncType.MultiIngredientCup.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataSyncType.Reminder.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataSyncType.ReminderText.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataSyncType.OtherDrink.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataSyncType.Water.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataCategory = mapping;
    }
}

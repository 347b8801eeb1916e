package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum ThemeMode2 {
    Light(0),
    Dark(1),
    System(2);
    
    private static final ValueListView entries = EnumEntriesFactory.entriesOf(values());
    private final int rawValue;

    private ThemeMode2(int i) {
        this.rawValue = i;
    }

    public static ValueListView getEntries() {
        return entries;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getPrefValue() {
        switch (this) {
            case Light:
                return "0";
            case Dark:
                return "1";
            case System:
                return "2";
            default:
                WhenErrors.noWhenBranchMatched();
                return null;
        }
    }

    public final String getTitle() {
        switch (this) {
            case Light: {
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(Strings.str_light);
            }
            case Dark: {
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(Strings.str_mode_dark);
            }
            case System: {
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(Strings.str_mode_automatic);
            }
            default:
                WhenErrors.noWhenBranchMatched();
                return null;
        }
    }
}

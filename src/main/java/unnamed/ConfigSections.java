/*
 * Holds the fixed set of settings sections to hide, and a helper that turns int ids into strings
 * through WaterUtils.getString.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class ConfigSections {
    public static final Set<SettingsSection> hiddenSections = SetsKt.setOf(new SettingsSection[]{SettingsSection.MoreApps, SettingsSection.SocialSection});

    /**
     * Output keeps argument order, and the list is sized to the id count up front; an empty array
     * gives an empty list.
     */
    public static ArrayList<String> toIdList(int... iArr) {
        ArrayList<String> arrayList = new ArrayList<>(iArr.length);
        for (int i : iArr) {
            arrayList.add(WaterUtils.getString(i));
        }
        return arrayList;
    }
}

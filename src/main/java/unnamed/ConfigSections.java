package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;
import java.util.Set;

public abstract class ConfigSections {
    public static final Set hiddenSections = ArrayUtils.toSet(new AppSection[]{AppSection.MoreApps, AppSection.SocialSection});

    /**
     * Maps each int through WaterUtils.getString2 in argument order; no arguments give an empty
     * list.
     */
    public static ArrayList toIdList(int... iArr) {
        ArrayList arrayList = new ArrayList(iArr.length);
        for (int i : iArr) {
            arrayList.add(WaterUtils.getString2(i));
        }
        return arrayList;
    }
}

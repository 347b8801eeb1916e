/*
 * Immutable value holding a list of DailyInsight entries, two lists of Water logs and a loaded
 * flag. It supports field-by-field equality, hashing and printing. copy builds a new instance that
 * may swap either log list.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.ArrayList;
import java.util.List;

public final class HomeInsightsModel {

    public final List<DailyInsight> lastSevenDays;
    public final List<Water> todayLogs;
    public final List<Water> todayCaffeineLogs;
    public final boolean isLoaded;

    /**
     * Null lists are rejected with NullPointerException through getClass(). The flag is stored as
     * given.
     */
    public HomeInsightsModel(List<DailyInsight> list, List<Water> list1, List<Water> list2, boolean flag) {
        list.getClass();
        list1.getClass();
        list2.getClass();
        lastSevenDays = list;
        todayLogs = list1;
        todayCaffeineLogs = list2;
        isLoaded = flag;
    }

    /**
     * Flag value 2 in i keeps the existing todayLogs and flag value 4 keeps the existing
     * todayCaffeineLogs; an argument passed for a set flag is ignored. lastSevenDays and isLoaded
     * are always copied. Example: i = 4 with new list L gives todayLogs L and the old caffeine
     * logs.
     */
    public static HomeInsightsModel copy(HomeInsightsModel homeInsightsModel, ArrayList<Water> list, ArrayList<Water> list1, int i) {
        List<Water> logs = list;
        List<Water> caffeineLogs = list1;
        List<DailyInsight> list2 = homeInsightsModel.lastSevenDays;
        if ((i & 2) != 0) {
            logs = homeInsightsModel.todayLogs;
        }
        if ((i & 4) != 0) {
            caffeineLogs = homeInsightsModel.todayCaffeineLogs;
        }
        boolean flag = homeInsightsModel.isLoaded;
        homeInsightsModel.getClass();
        list2.getClass();
        logs.getClass();
        caffeineLogs.getClass();
        return new HomeInsightsModel(list2, logs, caffeineLogs, flag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeInsightsModel) {
                HomeInsightsModel homeInsightsModel = (HomeInsightsModel) obj;
                // Compares the three lists with DateUtils3.areEqual and then the flag; the same
                // instance returns true at once.
                return DateUtils3.areEqual(lastSevenDays, homeInsightsModel.lastSevenDays) && DateUtils3.areEqual(todayLogs, homeInsightsModel.todayLogs) && DateUtils3.areEqual(todayCaffeineLogs, homeInsightsModel.todayCaffeineLogs) && isLoaded == homeInsightsModel.isLoaded;
            }
            return false;
        }
        return true;
    }

    public final List<DailyInsight> getLastSevenDays() {
        return lastSevenDays;
    }

    public final List<Water> getTodayCaffeineLogs() {
        return todayCaffeineLogs;
    }

    public final List<Water> getTodayLogs() {
        return todayLogs;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals. It folds the list hashes with factor 31 through
        // hashWith and adds the flag's hash last.
        return Boolean.hashCode(isLoaded) + ComposeTraceUtils.hashWith(ComposeTraceUtils.hashWith(lastSevenDays.hashCode() * 31, 31, todayLogs), 31, todayCaffeineLogs);
    }

    @Override
    public final String toString() {
        return "HomeInsightsModel(lastSevenDays=" + lastSevenDays + ", todayLogs=" + todayLogs + ", todayCaffeineLogs=" + todayCaffeineLogs + ", isLoaded=" + isLoaded + ")";
    }
}

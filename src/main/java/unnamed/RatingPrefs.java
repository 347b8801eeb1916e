package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the rating dialog keeps its state: launch count, first-use time, the user's answers. */
public final class RatingPrefs {
    private RatingPrefs() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE);
    }
}

/*
 * Keeps every rating key in one private preference file and offers one shortcut write, for the
 * agreed flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the rating dialog keeps its state: launch count, first-use time, the user's answers. */
public final class RatingPrefs {
    public static final RatingPrefs INSTANCE = new RatingPrefs();

    private RatingPrefs() {
    }

    public static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every rating reader and writer goes through
        // this one name.
        return context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE);
    }

    /** The user answered the prompt (rated or gave feedback): it is not shown again. */
    public void setDialogAgreed(Context context) {
        getPrefs(context).edit().putBoolean("dialog_agreed", true).apply();
    }
}

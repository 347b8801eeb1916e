package statsprefs

import android.content.Context
import android.content.SharedPreferences

/** The stats SDK's own preferences file (install referrer, advertising id, counters, queued events). */
class SharedPrefsWrapper(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveApId(id: String?) {
        sharedPreferences.edit().putString("ap_id", id).apply()
    }

    fun saveAcId(id: String?) {
        sharedPreferences.edit().putString("ac_id", id).apply()
    }

    companion object {
        const val PREFS_NAME = "pelririx_stats"
    }
}

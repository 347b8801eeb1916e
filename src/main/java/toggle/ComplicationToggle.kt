package toggle

import android.content.Context
import com.ralvotia.waterminder.service.complication.ComplicationToggleArgs

/** Preferences file of the complication tap counters. */
private const val COMPLICATION_PREFERENCES_FILE_KEY =
    "com.ralvotia.waterminder.watchface.COMPLICATION_PROVIDER_PREFERENCES_FILE_KEY"

/** The counter wraps at this value, so it stays from 0 to 99. */
private const val MAX_NUMBER = 100

/**
 * Toggles the tapped complication's state: its stored counter, keyed by the provider's class
 * name and the slot, goes up by one.
 */
fun toggleComplication(args: ComplicationToggleArgs, context: Context) {
    val preferences = context.getSharedPreferences(COMPLICATION_PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)
    val key = args.providerComponent.className + args.slot
    preferences.edit().putInt(key, (preferences.getInt(key, 0) + 1) % MAX_NUMBER).apply()
}

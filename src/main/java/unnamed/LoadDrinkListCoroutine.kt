/*
 * Loads the shortcut and reminder drink lists and replaces the holder's matching collections in
 * place. Reminder loading first calls prepareReminderLoad, then loads on the IO dispatcher.
 * Shortcut loading stays on the caller's dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadShortcutDrinks(
    holder: LockStateHolder
) {
    val list = async {
        loadShortcutList(holder)
    }.await()
    holder.shortcutDrinks.let {
        it.clear()
        it.addAll(list)
    }
}

internal suspend fun CoroutineScope.loadReminderDrinks(
    holder: LockStateHolder
) {
    holder.prepareReminderLoad()
    val list = async (Dispatchers.IO) {
        loadReminders(holder)
    }.await()
    holder.reminderDrinks.let {
        it.clear()
        it.addAll(list)
    }
}

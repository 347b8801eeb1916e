/*
 * A suspending function object: when kind is 19 the reload is called only after the
 * ReminderResetJob's execute() has returned, and every other kind returns without doing anything.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A reminders-screen step run in the navigator's scope (ReminderClickAction); kind 19 puts all
 * reminders back to their defaults (ReminderResetJob) and shows them again.
 */
class SuspendAction(
    private val navigator: RemindersNavigator,
    private val activity: PremiumActions,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 19) {
            ReminderResetJob(activity, 0, 1).execute()
            navigator.loadReminders()
        }
    }
}

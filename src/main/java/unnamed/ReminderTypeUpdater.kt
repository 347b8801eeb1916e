/*
 * Applies a reminder type for the settings screen, and does nothing unless both the profile and
 * the reminder settings are loaded. Mode 0 restores the type from storage on the IO dispatcher,
 * then refreshes settings state, reminder times and queued tasks. Any other mode acts only when
 * the type differs. It sets the selected type, saves settings on IO, refreshes, and then
 * reschedules reminders.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ReminderTypeUpdater(
	private val viewModel: Navigator,
	private val reminderType: Int,
	private val listener: ReminderUpdateListener,
	private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		if (mode == 0) {
			if (viewModel.getProfileModelObj() != null && viewModel.getReminderSettingObj() != null) {
				scope.async(Dispatchers.IO) {
					viewModel.setSelectedTypeFromStorage(reminderType, listener)
				}.await()
				viewModel.refreshSettingsState()
				viewModel.loadReminderTimes()
				viewModel.enqueueTasksAfterLoadingContent()
			}
		} else {
			if (viewModel.getProfileModelObj() != null && viewModel.getReminderSettingObj() != null) {
				if (viewModel.getSelectedReminderType().rawValue != reminderType) {
					// Unknown values fall back to STATIC, the same as 0.
					viewModel.selectedReminderTypeState.value = when (reminderType) {
						0 -> ReminderType.STATIC
						1 -> ReminderType.INTERVAL
						2 -> ReminderType.WATER_LEVEL
						else -> ReminderType.STATIC
					}
					viewModel.getReminderSettingObj()?.reminderType = reminderType
					// Awaited so that the refresh and rescheduling below see the saved reminder
					// type.
					scope.async(Dispatchers.IO) {
						viewModel.saveOtherSettings(listener)
					}.await()
					viewModel.refreshSettingsState()
					if (viewModel.getSelectedReminderType() != ReminderType.WATER_LEVEL) {
						ReminderScheduler.scheduleReminders()
					} else {
						// Water-level scheduling is bounded by runWithTimeout at 10000 ms.
						runWithTimeout(10000L) { ReminderScheduler.scheduleReminders() }
					}
					viewModel.onReminderTypeUpdated()
				}
			}
		}
	}
}

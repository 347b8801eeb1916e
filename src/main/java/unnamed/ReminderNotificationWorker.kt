/*
 * Builds the title and text of a water-level reminder notification, or sends a reset to the
 * wearable, depending on the mode chosen by the constructor. In mode 0, invoke looks up the
 * reminder and sums today's logged water. It then loads active, unarchived reminder texts and
 * sorts them into first, below-level and above-level groups. Finally it compares the logged amount
 * with the reminder's share of the goal to pick a message, fills it through
 * formatReminderMessageText and returns title and text as a Pair. Other modes return Unit.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the step picked by mode: 0 builds a reminder title and text, and any other value sends the
 * reset path to the wearable. (Mode 1 ran an application-data task whose classes are not in the
 * recovered sources and which nothing constructs.)
 */
class ReminderNotificationWorker private constructor(
	private val mode: Int,
	private val reminderId: Int,
	private val application: WMApplication
) : suspend (CoroutineScope) -> Any? {

	/**
	 * Any mode other than 0 sends the reset path. In that case reminderId stays 0 and is never
	 * read.
	 */
	constructor(application: WMApplication, mode: Int) : this(mode, 0, application)

	// Builds the title and text of a water level reminder
	constructor(reminderId: Int, application: WMApplication) : this(0, reminderId, application)

	override suspend operator fun invoke(scope: CoroutineScope): Any? {
		when (mode) {
			0 -> {
				val reminder = DispatcherSchedule.findWaterLevelReminder(reminderId)

				val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
				// The threshold is the reminder's percent of the goal: 40 percent of a 2000 goal
				// gives 800. A missing reminder or a goal of 0 gives 0.
				val threshold = (reminder?.percent ?: 0).let { p -> if (goal > 0) (p / 100f * goal) else 0f }

				val current = DispatcherSchedule.INSTANCE.currentPercentage
				val list = WaterLogDao.INSTANCE.getTodayWaterLogs()
				// Summed as Double before narrowing to Float. No logs gives 0.
				val amount = list.fold(0.0) { a, w -> a + w.amount.toDouble() }.toFloat()

				val belowText = application.run {
					val dbManager = getDataBaseManager()
					val db = dbManager.writableDatabase
					// Each raw type value is single-quoted and the values are joined inside
					// parentheses, forming the list for the IN clause below.
					val types = NotificationMessageType.getWaterLevelTypeWithCustom().joinToString(",", prefix = "(", postfix = ")") { "'${it.rawValue}'" }

					val belowBase = mutableListOf<String>()
					val belowReached = mutableListOf<String>()
					val aboveText = mutableListOf<String>()

					val sql = StringBuilder().apply {
						append("SELECT * FROM ").append(dbManager.getTABLE_REMINDER_TEXT()).append(" ")
						append("WHERE ").append(dbManager.getREMINDER_TEXT_ISARCHIVED()).append(" = 0 ")
						append("AND ").append(dbManager.getREMINDER_TEXT_TYPE()).append(" IN ").append(types).append(" ")
						append("AND ").append(dbManager.getREMINDER_TEXT_ISACTIVE()).append(" = 1 ")
						append("ORDER BY ").append(dbManager.getREMINDER_TEXT_SORT_INDEX()).append(" ASC")
					}.toString()

					// Rows arrive ordered by sort index, so each group keeps that order.
					AppUtils.queryReminderTexts(db, sql, dbManager).forEach {
						val message = it.message
						when (NotificationMessageType.fromRawValue(it.type)) {
							NotificationMessageType.FIRST_WATER_LEVEL,
							NotificationMessageType.CUSTOM_FIRST_WATER_LEVEL -> belowBase.add(message)
							NotificationMessageType.BELOW_WATER_LEVEL,
							NotificationMessageType.CUSTOM_BELOW_WATER_LEVEL -> if (it.minimumRequiredPercent <= current) belowReached.add(message)
							NotificationMessageType.ABOVE_WATER_LEVEL,
							NotificationMessageType.CUSTOM_ABOVE_WATER_LEVEL -> aboveText.add(message)

							NotificationMessageType.BASIC,
							NotificationMessageType.ADVANCED,
							NotificationMessageType.CUSTOM_BASIC,
							NotificationMessageType.CUSTOM_ADVANCED -> Unit
						}
					}
					// The three lists are passed by position: above-level, reached below-level,
					// then first-reminder texts.
					ReminderTextsGroup(aboveText, belowReached, belowBase)
				}

				val aboveTexts = belowText.aboveWaterLevelTexts
				val belowTextsForMinPercent = belowText.belowWaterLevelTextsForMinPercent
				val firstTexts = belowText.firstReminderTexts

				// The first matching case wins. With a goal of 2000 and a 40 percent reminder, 900
				// logged gives the above-level message and 600 logged gives a below-level one. The
				// last case runs only for a null reminder whose amount is under the threshold.
				val result = when {
					amount >= threshold -> {
						val info = ReminderMessageInfoModel(
							ProfileSettingsRepository.instance.getUserName(),
							0, "", "", "", "",
							current,
						)
						val message = "Your hydration level is good. Keep it up!".replacePlaceHolder(aboveTexts)
						Pair(WaterUtils.getString(StringResourceIds.str_title_message3), message.formatReminderMessageText(info))
					}

					reminder != null -> {
						// Reminder id 2001 gets the first-reminder texts and a fixed title instead
						// of a below-level message.
						if (reminder.id == 2001) {
							val info = ReminderMessageInfoModel(
								ProfileSettingsRepository.instance.getUserName(),
								0, "", "", "", "",
								0,
							)
							Pair("WaterMinder", "#name, time to drink more water!".replacePlaceHolder(firstTexts).formatReminderMessageText(info))
						} else {
							val info = fullReminderMessageInfo(amount, goal, current, reminder.percent)
							val message = "You normally drink more by this time of day. Grab a drink now to meet your daily goal!"
								.replacePlaceHolder(belowTextsForMinPercent)

							val titles = listOf(
								StringResourceIds.str_title_message1,
								StringResourceIds.str_title_message2,
								StringResourceIds.str_title_message3,
								StringResourceIds.str_title_message4,
								StringResourceIds.app_name
							)
							// Each call picks one of the five titles uniformly at random, so
							// repeated reminders can differ.
							val title = application.getString(titles[titles.indices.random()])

							Pair(title, message.formatReminderMessageText(info))
						}
					}

					else -> {
						val info = ReminderMessageInfoModel(
							ProfileSettingsRepository.instance.getUserName(),
							0, "", "", "", "",
							0,
						)
						val message = "#name, time to drink more water!".replacePlaceHolder(firstTexts)
							.formatReminderMessageText(info)
						Pair("WaterMinder", message)
					}
				}
				return Pair(result.first, result.second)
			}

			else -> {
				// The result of putDataItem is not returned; the method falls through to Unit.
				WearDataSender.putDataItem("/data/reset_data", application)
			}
		}
		return Unit
	}

	/**
	 * Message info for a below-level reminder: today's [amount] against the [goal] (both in the
	 * stored unit), shown in the user's unit; [current] is today's percentage and [levelPercent]
	 * the water-level step of the reminder.
	 */
	private fun fullReminderMessageInfo(amount: Float, goal: Float, current: Int, levelPercent: Int): ReminderMessageInfoModel {
		val repository = ProfileSettingsRepository.instance
		val goalInUnit = repository.getGoalInCurrentUnit()
		// The stored amounts convert to the display unit with the same factor as the goal.
		val factor = if (goal > 0f) goalInUnit / goal else 1f
		val unit = repository.getUnitLabel()
		// Example: a stored goal of 2000 shown as 68 gives a factor of 0.034, so 1000 stored
		// becomes 34, with 34 remaining.
		val currentInUnit = amount * factor
		// Clamped so that an exceeded goal shows 0 remaining rather than a negative amount.
		val remaining = (goalInUnit - currentInUnit).coerceAtLeast(0f)
		return ReminderMessageInfoModel(
			repository.getUserName(),
			levelPercent,
			WaterUtils.formatWaterAmount(currentInUnit) + " " + unit,
			WaterUtils.formatWaterAmount(goalInUnit) + " " + unit,
			WaterUtils.formatWaterAmount(remaining) + " " + unit,
			"$current%",
			current,
		)
	}
}

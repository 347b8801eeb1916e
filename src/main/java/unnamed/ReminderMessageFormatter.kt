/*
 * Builds a notification text in two steps: pick a template, then fill its placeholders.
 * buildTemplate drops blank texts before picking one at random, so a list of only blank texts also
 * yields the default. format replaces every occurrence of each token in a fixed order. The
 * extension functions on String just call these two methods.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel

/**
 * Builds reminder notification texts. A template is one of the stored reminder texts (or a
 * built-in default when there are none); its placeholders are then filled from a
 * ReminderMessageInfoModel:
 *   #name           user name
 *   #currentpercent today's intake as a percentage (currentPercentage)
 *   #current        today's intake, formatted with its unit
 *   #goal           the daily goal, formatted with its unit
 *   #remaining      what is left to reach the goal
 *   #percent        the percentage of the goal logged so far, as text
 *   #waterlevel     the water-level step the reminder belongs to, in percent
 */
object ReminderMessageFormatter {

    /** One of [texts] chosen at random, or [defaultMessage] when the list is empty. */
    @JvmStatic
    fun buildTemplate(defaultMessage: String, texts: List<String>): String =
        texts.filter { it.isNotBlank() }.randomOrNull() ?: defaultMessage

    /** [template] with every placeholder replaced; a null [info] leaves the template as it is. */
    @JvmStatic
    fun format(template: String, info: ReminderMessageInfoModel?): String {
        // A null info returns the template with every token still in it. Example:
        // "#currentpercent" with a currentPercentage of 40 becomes "40%" before "#current" is
        // replaced.
        if (info == null) return template
        // Longer tokens first, so "#currentpercent" is not read as "#current" + "percent".
        return template
            .replace("#currentpercent", "${info.currentPercentage}%")
            .replace("#current", info.currentValueString)
            .replace("#remaining", info.remainingGoal)
            .replace("#goal", info.goalAmountString)
            .replace("#percent", info.percentWaterDataGoal)
            .replace("#waterlevel", "${info.waterLevelPercent}%")
            .replace("#name", info.userName)
    }
}

/** A random text of [texts] in place of this default text (see ReminderMessageFormatter.buildTemplate). */
fun String.replacePlaceHolder(texts: List<String>): String = ReminderMessageFormatter.buildTemplate(this, texts)

/** This template with its placeholders filled from [info]. */
fun String.formatReminderMessageText(info: ReminderMessageInfoModel?): String = ReminderMessageFormatter.format(this, info)

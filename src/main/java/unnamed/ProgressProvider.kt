/*
 * Answers the hydration app functions by reading the effective goal, the unit label and the water
 * logs afresh on every call; the object keeps no state. Today's total sums today's log rows, while
 * past days come from WaterLogDao.getDailyTotal. Every answer carries the display amounts plus a
 * ready sentence whose wording depends on whether the goal was reached or anything was logged.
 */
package unnamed

import com.ralvotia.waterminder.appfunctions.hydration.HydrationPeriodSummary
import com.ralvotia.waterminder.appfunctions.hydration.HydrationProgress
import com.ralvotia.waterminder.appfunctions.hydration.HydrationStreak
import com.ralvotia.waterminder.appfunctions.hydration.RemainingIntake
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlin.math.roundToInt

/**
 * Hydration progress for the app functions: today against the goal, what is left, the streak of
 * days the goal was reached, and week and month summaries. Amounts are stored in US fluid ounces
 * and reported in the user's unit.
 */
object ProgressProvider {
    private fun goal(): Float = ProfileSettingsRepository.instance.getEffectiveGoal()

    private fun unit(): String = ProfileSettingsRepository.instance.getUnitLabelFor(-1)

    /**
     * Sums in Double, then narrows to Float; with no logs today the total is 0.
     */
    private fun todayTotal(): Float = WaterLogDao.INSTANCE.getTodayWaterLogs().sumOf { it.amount.toDouble() }.toFloat()

    /** The total of one calendar day, read up to its last instant. */
    private fun dayTotal(day: LocalDate): Float =
        WaterLogDao.getDailyTotal(Date.from(day.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant()))

    /** Percent of the goal, not capped; a zero goal with nothing drunk gives 0. */
    private fun percent(consumed: Float, goal: Float): Int {
        // Example: 48 of a 64 goal gives 75, and 80 of 64 gives 125. Only 0/0 yields NaN, which
        // becomes 0.
        val value = consumed * 100f / goal
        return if (value.isNaN()) 0 else value.roundToInt()
    }

    /**
     * A goal of 0 or less is never reached, whatever was drunk.
     */
    private fun reached(consumed: Float, goal: Float): Boolean = goal > 0f && consumed >= goal

    fun getCurrentProgress(): HydrationProgress {
        val goal = goal()
        val unit = unit()
        val consumed = todayTotal()
        // Clamped so that an exceeded goal leaves 0: goal 64 and 80 drunk gives 0, not -16.
        val remaining = (goal - consumed).coerceAtLeast(0f)
        val percentage = percent(consumed, goal)
        val goalReached = reached(consumed, goal)
        val consumedText = formattedAmount(toDisplayAmount(consumed), unit)
        val goalText = formattedAmount(toDisplayAmount(goal), unit)
        // The reached case is tested first, so a met goal never gets the plain progress sentence.
        val message = when {
            goalReached -> "\ud83c\udf89 Today: goal reached! $consumedText = $percentage% of your $goalText goal. Awesome!"
            consumed > 0f -> "\ud83d\udca7 Today: $consumedText logged \u2014 $percentage% of your $goalText goal."
            else -> "\ud83d\udca7 Today: no water logged yet. A fresh chance to hydrate!"
        }
        return HydrationProgress(
            toDisplayAmount(consumed), toDisplayAmount(goal), toDisplayAmount(remaining),
            percentage, unit, goalReached, message
        )
    }

    /**
     * Takes the same readings as getCurrentProgress, read again, so the two answers can differ if
     * a log is added between the calls.
     */
    fun getRemainingIntake(): RemainingIntake {
        val goal = goal()
        val unit = unit()
        val consumed = todayTotal()
        val remaining = (goal - consumed).coerceAtLeast(0f)
        val percentage = percent(consumed, goal)
        val goalReached = reached(consumed, goal)
        val message = if (goalReached) {
            "\ud83c\udf89 You've reached your ${formattedAmount(toDisplayAmount(goal), unit)} goal for today. Awesome!"
        } else {
            "\ud83d\udca7 ${formattedAmount(toDisplayAmount(remaining), unit)} to go today \u2014 you're at $percentage%. Keep it up!"
        }
        return RemainingIntake(toDisplayAmount(remaining), toDisplayAmount(goal), percentage, unit, goalReached, message)
    }

    /**
     * Days in a row the goal was reached. Today counts once it is reached; until then the run
     * ending yesterday is still current. The longest run and the number of goal days cover every
     * day since the first log.
     */
    fun getHydrationStreak(): HydrationStreak {
        val goal = goal()
        val today = LocalDate.now()
        // With no log at all, the walk covers only today.
        val first = firstLogDay() ?: today
        var current = 0
        var longest = 0
        var run = 0
        var totalGoalDays = 0
        // Stays true until the first missed day before today; after that, runs count only toward
        // longest.
        var currentOpen = true
        var day = today
        // One dayTotal read per past day back to the first log, so the work grows with the age of
        // the log.
        while (!day.isBefore(first)) {
            // Today uses todayTotal, as getCurrentProgress does; earlier days use dayTotal.
            val met = reached(if (day == today) todayTotal() else dayTotal(day), goal)
            if (met) {
                run++
                totalGoalDays++
                if (run > longest) longest = run
                // Example: today unmet, yesterday and the day before met, three days ago unmet.
                // Today leaves run at 0 and currentOpen true, the next two days set current to 1
                // and then 2, and the miss closes the run, so current is 2.
                if (currentOpen) current = run
            } else {
                // An unfinished today does not break the run that ended yesterday.
                if (day != today) currentOpen = false
                run = 0
            }
            day = day.minusDays(1)
        }
        // A current of 0 covers both a missed yesterday and never reaching the goal.
        val message = when {
            current > 1 -> "\ud83d\udd25 You've reached your goal $current days in a row. Keep the streak going!"
            current == 1 -> "\ud83d\udd25 You reached your goal \u2014 that's day 1 of a new streak!"
            else -> "\ud83d\udca7 No streak right now. Reach today's goal to start one!"
        }
        return HydrationStreak(current, longest, totalGoalDays, message)
    }

    fun getWeeklySummary(): HydrationPeriodSummary = summary("week", 7)

    /**
     * A month here is always the last 30 days, not a calendar month.
     */
    fun getMonthlySummary(): HydrationPeriodSummary = summary("month", 30)

    /** The last [days] days up to and including today. */
    private fun summary(period: String, days: Int): HydrationPeriodSummary {
        val goal = goal()
        val unit = unit()
        val today = LocalDate.now()
        var total = 0f
        var daysGoalMet = 0
        // Offset 0 is today, so 7 days cover today and the six days before it.
        for (offset in 0 until days) {
            val day = today.minusDays(offset.toLong())
            val consumed = if (offset == 0) todayTotal() else dayTotal(day)
            total += consumed
            if (reached(consumed, goal)) daysGoalMet++
        }
        // Days without logs count as 0: 420 over 7 days averages 60 even if only three days had
        // logs.
        val average = total / days
        val message = "\ud83d\udcca This $period you averaged ${formattedAmount(toDisplayAmount(average), unit)} a day " +
            "and reached your goal on $daysGoalMet of $days days."
        return HydrationPeriodSummary(
            period, toDisplayAmount(total), toDisplayAmount(average), toDisplayAmount(goal),
            daysGoalMet, days, unit, message
        )
    }

    /** The calendar day of the earliest water log that is not archived, or null with none. */
    private fun firstLogDay(): LocalDate? {
        val dbManager = WMApplication.getInstatnce().dataBaseManager
        val cursor = dbManager.readableDatabase.rawQuery(
            "SELECT MIN(" + dbManager.getKEY_DATE() + ") FROM " + dbManager.getTABLE_WATER() +
                " WHERE (" + dbManager.getKEY_ISARCHIVED() + " IS NULL OR " + dbManager.getKEY_ISARCHIVED() + " = 0)",
            null
        )
        // use closes the cursor on every return path, including the early nulls.
        cursor.use {
            // MIN over no rows still gives one row holding NULL, so the isNull check covers an
            // empty table.
            if (!it.moveToFirst() || it.isNull(0)) return null
            val date = WaterUtils.parseDateTime(it.getString(0)) ?: return null
            // Converted in the system zone, the same zone dayTotal uses for the end of a day.
            return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        }
    }
}

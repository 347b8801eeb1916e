/*
 * Validates and records one drink entry requested through an app function, then builds a summary
 * of that day's progress toward the goal. The coroutine body never suspends. invokeSuspend parses
 * the optional date and time and rejects non-positive amounts, future dates and unknown drink ids.
 * It converts the amount from the given unit or the app's unit and caps it at 338. It then stores
 * a Water entry through CupWaterFactory and WaterSync, reads the day's total back, and turns
 * total, goal and logged amount into a LogDrinkResult with a display message. Every
 * AppFunctionInvalidArgumentException is thrown before the save.
 */
package unnamed;

import com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.appfunctions.AppFunctionInvalidArgumentException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

/**
 * Suspend lambda of arity two whose captured arguments are the five final fields; each run goes
 * through create and then invokeSuspend.
 */
public final class LogDrinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Optional day in ISO yyyy-MM-dd form; null or blank means today.
     */
    public final String date;
    /**
     * Optional time of day; null or blank means the current time.
     */
    public final String time;
    /**
     * Amount in the caller's unit; it must be above zero.
     */
    public final double amount;
    public final String drinkId;
    /**
     * Optional unit name; null or blank means the app's current unit.
     */
    public final String unit;

    public LogDrinkCoroutine(String str, String str2, double d, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.date = str;
        this.time = str2;
        this.amount = d;
        this.drinkId = str3;
        this.unit = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the given continuation, copying the captured arguments;
        // the first parameter is not used.
        String str = this.drinkId;
        String str2 = this.unit;
        return new LogDrinkCoroutine(this.date, this.time, this.amount, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object continuation) {
        // Ignores p0 and starts the new instance with Unit as the resume value, so the caller gets
        // either the LogDrinkResult or a thrown exception.
        return ((LogDrinkCoroutine) create(p0, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A failed resume value is rethrown here before any work is done.
            ResultKt.throwOnFailure(obj);
            String str = this.date;
            LocalDate localDate;
            if (str != null && !StringsKt.isBlank(str)) {
                try {
                    // LocalDate.parse expects the ISO form, so a one-digit month or day fails and
                    // becomes an invalid-argument error quoting the input.
                    localDate = LocalDate.parse(str);
                } catch (DateTimeParseException e) {
                    throw new AppFunctionInvalidArgumentException("date must be in ISO format yyyy-MM-dd (e.g. 2026-06-15); got: \"" + str + "\"");
                }
            } else {
                localDate = null;
            }
            String str2 = this.time;
            LocalTime local_time;
            if (str2 != null && !StringsKt.isBlank(str2)) {
                try {
                    // LocalTime.parse also accepts seconds, e.g. 08:30:15, but rejects 8:30
                    // because the hour needs two digits.
                    local_time = LocalTime.parse(str2);
                } catch (DateTimeParseException e) {
                    throw new AppFunctionInvalidArgumentException("time must be in 24-hour HH:mm format (e.g. 08:30); got: \"" + str2 + "\"");
                }
            } else {
                local_time = null;
            }
            WMApplication wMApplicationInstance = WMApplication.Companion.getInstatnce();
            ProfileSettingsRepository.Companion settings = ProfileSettingsRepository.Companion;
            // Unit label placed next to every amount in the result and the message.
            String strUnit = settings.getInstance().getUnitLabelFor(-1);
            // Taken once, so every later comparison with today uses the same day.
            LocalDate today = LocalDate.now();
            double input = this.amount;
            // Checked before the date, so a zero amount with a future date reports the amount.
            if (input <= 0.0d) {
                throw new AppFunctionInvalidArgumentException("amount must be greater than 0, got: " + input);
            }
            // Future dates are refused before the drink lookup and before anything is saved.
            if (localDate != null && localDate.isAfter(today)) {
                throw new AppFunctionInvalidArgumentException("date must not be in the future; got: \"" + localDate + "\"");
            }
            String str3 = this.drinkId;
            OtherDrinkModel otherDrinkModel = OtherDrinkQueries.getOtherDrinkById(str3);
            String defaultName = "Water";
            // Any case of "Water" skips the name check; every other id needs a model with a
            // non-blank name.
            if (!str3.equalsIgnoreCase("Water") && StringsKt.isBlank(otherDrinkModel.getName())) {
                throw new AppFunctionInvalidArgumentException("Unknown drinkId \"" + str3 + "\". Call listDrinks to get valid drink ids.");
            }
            // f holds the amount as a float and is converted in place by the branches below.
            float f = (float) input;
            String str4 = this.unit;
            String lowerCase;
            if (str4 != null) {
                // Trimmed and lower-cased with Locale.ROOT, so " ML " becomes "ml" and "L" becomes
                // "l"; an all-blank string ends up empty and falls back to the app unit.
                lowerCase = StringsKt.trim(str4).toString().toLowerCase(Locale.ROOT);
            } else {
                lowerCase = null;
            }
            if (lowerCase == null || lowerCase.isEmpty()) {
                // No unit given: the amount is in the unit chosen in the app
                // If none of the three app units matches, the amount is stored as entered.
                if (settings.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                    f *= 1f / WMApplication.getUSOZTOML();
                } else if (settings.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                    f *= 1f / WMApplication.getUSOZTOL();
                } else if (settings.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                    f *= 1f / WMApplication.getUSOZTOOZ();
                }
            } else {
                switch (lowerCase) {
                    case "fluid ounce":
                    case "fluid ounces":
                    case "floz":
                    case "fl oz":
                    case "usoz":
                    case "us oz":
                        // Fluid-ounce names leave f as given, so fluid ounces are the unit f ends
                        // in.
                        break;
                    case "milliliter":
                    case "milliliters":
                    case "millilitre":
                    case "millilitres":
                    case "ml":
                        f *= 1f / WMApplication.getUSOZTOML();
                        break;
                    case "liter":
                    case "liters":
                    case "litre":
                    case "litres":
                    case "l":
                        f *= 1f / WMApplication.getUSOZTOL();
                        break;
                    // A bare "oz" is converted from UK ounces only when the app is set to (UK) ounces.
                    // Otherwise it is treated like fluid ounces.
                    case "oz":
                    case "ounce":
                    case "ounces":
                        if (settings.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                            f *= 1f / WMApplication.getUSOZTOOZ();
                        }
                        break;
                    default:
                        // Quotes the caller's original text, not the normalised form.
                        throw new AppFunctionInvalidArgumentException("Unrecognised unit \"" + str4 + "\". Use \"oz\", \"ml\", or \"L\" (or omit to use the app's unit).");
                }
            }
            // 338 fluid ounces is about 10 litres
            if (f > 338.0f) {
                // The cap is applied after conversion, so the same limit holds whatever unit the
                // caller used.
                throw new AppFunctionInvalidArgumentException("amount is too large; please log at most the equivalent of 10 litres at once.");
            }
            // True when no date was given or it equals today; it decides how the total is read and
            // how the message is worded.
            boolean zBooleanValue = localDate == null || localDate.equals(today);
            // A missing date uses today and a missing time uses the current clock, so a past date
            // with no time gets the current time of day on that date.
            LocalDateTime localDateTimeOf = LocalDateTime.of(localDate == null ? today : localDate, local_time == null ? LocalTime.now() : local_time);
            LocalDateTime now = LocalDateTime.now();
            // A time later than now is clamped to now
            Date loggedAt = Date.from((localDateTimeOf.isAfter(now) ? now : localDateTimeOf).atZone(ZoneId.systemDefault()).toInstant());
            Water waterB = CupWaterFactory.createWater(f, str3, loggedAt);
            // The totals below are read only after this save.
            WaterSync.saveWater(WaterSync.TYPE_FOUR, waterB);
            float fFloatValue;
            if (zBooleanValue) {
                // For today the total is the sum of every amount in getTodayWaterLogs, accumulated
                // as a double and then narrowed to float.
                ArrayList<Water> todayWaterLogs = WaterLogDao.INSTANCE.getTodayWaterLogs();
                int size = todayWaterLogs.size();
                double sum = 0.0d;
                int i = 0;
                while (i < size) {
                    Water water = todayWaterLogs.get(i);
                    i++;
                    sum += (double) water.getAmount();
                }
                fFloatValue = (float) sum;
            } else {
                // For another day, getDailyTotal receives the last moment of that date,
                // LocalTime.MAX in the system zone, as a Date.
                Date endOfDay = Date.from(localDate.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant());
                fFloatValue = WaterLogDao.getDailyTotal(endOfDay);
            }
            float effectiveGoal = settings.getInstance().getEffectiveGoal();
            double d2 = FunctionHandlersKt.toDisplayAmount(fFloatValue);
            double goal = FunctionHandlersKt.toDisplayAmount(effectiveGoal);
            float left = effectiveGoal - fFloatValue;
            // The remaining amount never goes below zero, so an exceeded goal shows 0 to go.
            if (left < 0.0f) {
                left = 0.0f;
            }
            double dR = FunctionHandlersKt.toDisplayAmount(left);
            // Example: a total of 48 with a goal of 64 gives 75.0, rounded to 75; a zero total
            // with a zero goal gives NaN, reported as 0.
            float percent = 100.0f * fFloatValue / effectiveGoal;
            int iC;
            if (!Float.isNaN(percent)) {
                iC = MathKt.roundToInt(percent);
            } else {
                iC = 0;
            }
            // The goal counts as reached only when it is positive, so a zero goal never produces
            // the goal-reached wording.
            boolean z = effectiveGoal > 0.0f && fFloatValue >= effectiveGoal;
            double d = FunctionHandlersKt.toDisplayAmount(f);
            OtherDrinkModel.CREATOR creator = OtherDrinkModel.CREATOR;
            String name = otherDrinkModel.getName();
            // A blank drink name falls back to the model's drink id, then to "Water".
            if (StringsKt.isBlank(name)) {
                String id = otherDrinkModel.getDrinkId();
                name = !StringsKt.isBlank(id) ? id : defaultName;
            }
            String drinkNameForDisplay = creator.getDrinkNameForDisplay(name, wMApplicationInstance);
            String dayLabel;
            if (zBooleanValue) {
                dayLabel = "today";
            } else if (Intrinsics.areEqual(localDate, today.minusDays(1L))) {
                dayLabel = "yesterday";
            } else {
                dayLabel = localDate.toString();
            }
            StringBuilder builder = new StringBuilder();
            builder.append("💧 Logged " + FunctionHandlersKt.formattedAmount(d, strUnit) + " of " + drinkNameForDisplay);
            // Four wordings: today with the goal reached, today in progress with percent and
            // remaining amount, another day with the goal reached, and another day with percent
            // and goal.
            if (z && zBooleanValue) {
                builder.append(". That hits your ").append(FunctionHandlersKt.formattedAmount(goal, strUnit)).append(" goal — great job! 🎉");
            } else if (zBooleanValue) {
                builder.append(". You're at " + iC + "% — " + FunctionHandlersKt.formattedAmount(dR, strUnit) + " to go. Keep it up!");
            } else if (z) {
                builder.append(" for " + dayLabel + " — that day is now at " + iC + "%, goal reached! 🎉");
            } else {
                String goalText = FunctionHandlersKt.formattedAmount(goal, strUnit);
                builder.append(" for ").append(dayLabel).append(" — that day is now at ").append(iC).append("% of your ").append(goalText)
                        .append(" goal.");
            }
            String message = builder.toString();
            // Result fields are the display name, logged amount, day total, goal, remaining
            // amount, whole percent, unit label, goal flag and message; the amounts go through
            // toDisplayAmount.
            return new LogDrinkResult(drinkNameForDisplay, d, d2, goal, dR, iC, strUnit, z, message);
        } catch (Throwable thrown) {
            // Anything thrown above, the invalid-argument failures included, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

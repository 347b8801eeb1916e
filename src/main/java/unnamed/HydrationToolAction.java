/*
 * Coroutine body for three app functions that answer from the locally logged water and caffeine
 * records. create copies the argument and kind into a fresh instance. invoke builds one and calls
 * invokeSuspend, which returns its result directly without suspending. Each branch checks the
 * incoming result, validates its argument and returns a result object whose message text repeats
 * the numbers it carries. Bad input surfaces as AppFunctionInvalidArgumentException; both date
 * branches refuse dates after today through throwFutureDate. Amounts pass through toDisplayAmount
 * before they are reported.
 */
package unnamed;

import com.ralvotia.waterminder.appfunctions.caffeine.CaffeineTotal;
import com.ralvotia.waterminder.appfunctions.cups.LogCupResult;
import com.ralvotia.waterminder.appfunctions.hydration.DatedHydrationProgress;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import java.time.LocalDate;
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
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one tool per instance, chosen by {@code kind}: 0 reports caffeine for a date, 1 logs a saved
 * cup by name, any other value reports hydration progress for a date.
 */
public final class HydrationToolAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; values other than 0 and 1 all run
     * the hydration-progress branch.
     */
    public final int kind;
    /**
     * Date text for kinds 0 and 2, cup name for kind 1; for kind 0 a null or blank value means
     * today.
     */
    public final String argument;

    public HydrationToolAction(String argument, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int kind = this.kind;
        String argument = this.argument;
        switch (kind) {
            case 0:
                return new HydrationToolAction(argument, continuation, 0);
            case 1:
                return new HydrationToolAction(argument, continuation, 1);
            default:
                return new HydrationToolAction(argument, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                return ((HydrationToolAction) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((HydrationToolAction) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((HydrationToolAction) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every throwable, checked ones included, leaves through rethrowUnchecked unwrapped, so
        // callers see the original invalid-argument failure or parse error.
        try {
            int kind = this.kind;
            // Default label for the progress branch; it is kept only when the date is exactly one
            // day before today.
            String dayName = "yesterday";
            String argument = this.argument;
            // Set by the branch that builds a result; a future date throws before that.
            Object outcome = null;
            LocalDate date;
            switch (kind) {
                case 0:
                    {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        // Rethrows at once if the coroutine was resumed with a failure, before any
                        // record is read.
                        ResultKt.throwOnFailure(result);
                        // Null or blank text falls back to today; any other text must parse as an
                        // ISO local date or is refused with the format hint.
                        if (argument != null && !StringsKt.isBlank(argument)) {
                            try {
                                date = LocalDate.parse(argument);
                            } catch (DateTimeParseException e) {
                                throw new AppFunctionInvalidArgumentException(("date must be in ISO format yyyy-MM-dd (e.g. 2026-06-15); got: \"" + argument + "\""));
                            }
                        } else {
                            date = null;
                        }
                        // Today comes from the system clock in the default zone, so both the
                        // future check and the labels follow the device date.
                        LocalDate today = LocalDate.now();
                        if (date == null) {
                            date = today;
                        }
                        // Today and past dates are answered. Later dates are refused as an
                        // invalid argument.
                        if (!date.isAfter(today)) {
                            // Noon of the requested day is passed as both dates of the caffeine query
                            Date noon = Date.from(date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
                            // Rounds to one decimal place: 123.46 mg times 10 is 1234.6, which
                            // rounds to 1235 and divides back to 123.5.
                            double caffeineMg = Math.round(CaffeineUtil.caffeineInInterval(null, noon, noon) * 10.0) / 10.0;
                            String dayLabel;
                            // The label is "today", "yesterday" or the ISO date text for anything
                            // older.
                            if (date.equals(today)) {
                                dayLabel = "today";
                            } else if (date.equals(today.minusDays(1L))) {
                                dayLabel = "yesterday";
                            } else {
                                dayLabel = date.toString();
                            }
                            String whenPart;
                            // Only ISO labels get the "on " prefix, so the message reads "on
                            // <date>" rather than "on today".
                            if (!dayLabel.equals("today") && !dayLabel.equals("yesterday")) {
                                whenPart = "on ".concat(dayLabel);
                            } else {
                                whenPart = dayLabel;
                            }
                            // Zero or less reports nothing logged; whole values print without
                            // decimals, so 80.0 shows as "80" while 80.5 stays "80.5".
                            String message = caffeineMg <= 0.0 ? ("No caffeine logged " + whenPart + ".")
                                    : ("\u2615 You've had " + (caffeineMg % 1.0 == 0.0 ? String.valueOf((long) caffeineMg) : String.valueOf(caffeineMg)) + "mg of caffeine " + whenPart + ".");
                            outcome = new CaffeineTotal(date.toString(), dayLabel, caffeineMg, message);
                        } else {
                            throwFutureDate(date);
                        }
                        return outcome;
                    }
                case 1:
                    {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        ResultKt.throwOnFailure(result);
                        WMApplication app = WMApplication.Companion.getInstatnce();
                        // Unit label used in every formatted amount of the message and returned
                        // with the result.
                        String unit = ProfileSettingsRepository.Companion.getInstance().getUnitLabelFor(-1);
                        // Surrounding whitespace is removed before matching; a name made only of
                        // spaces is refused.
                        String cupName = StringsKt.trim((CharSequence) argument).toString();
                        if (StringsKt.isBlank(cupName)) {
                            throw new AppFunctionInvalidArgumentException("cupName must not be blank.");
                        }
                        // List order decides which cup wins when several names match.
                        ArrayList cups = CupRepository.loadCups(app, true);
                        int size = cups.size();
                        int i = 0;
                        Object candidate;
                        // Exact name match first, ignoring case
                        do {
                            // Reaching the end leaves candidate null, which sends control to the
                            // partial-match search.
                            if (i >= size) {
                                candidate = null;
                                break;
                            }
                            candidate = cups.get(i);
                            i++;
                        } while (!StringsKt.equals(((CommonCup) candidate).getCupName(), cupName, true));
                        CommonCup cup = (CommonCup) candidate;
                        if (cup == null) {
                            // Fall back to a cup whose name contains, or is contained in, the requested one
                            int count = cups.size();
                            int j = 0;
                            // The first cup in list order wins; for example, asking for "big mug"
                            // matches a saved cup named "mug". Cups with blank names are skipped.
                            while (j < count) {
                                Object item = cups.get(j);
                                j++;
                                CommonCup saved = (CommonCup) item;
                                if (!StringsKt.isBlank(saved.getCupName())
                                        && (StringsKt.contains(cupName, saved.getCupName(), true) || StringsKt.contains(saved.getCupName(), cupName, true))) {
                                    outcome = item;
                                    break;
                                }
                            }
                            cup = (CommonCup) outcome;
                            if (cup == null) {
                                // The message quotes the untrimmed argument and points to logDrink
                                // for plain drinks.
                                throw new AppFunctionInvalidArgumentException(("No saved cup named \"" + argument + "\". If \"" + argument + "\" is a drink, use logDrink with an amount instead."));
                            }
                        }
                        // One timestamp is used for the whole log so that every entry written here
                        // shares it.
                        Date now = new Date();
                        float goal = (float) ProfileSettingsRepository.Companion.getInstance().getDailyGoal();
                        CupType cupType = cup.getCupType();
                        CupType normal = CupType.NORMAL;
                        WaterLogDao waterLogs = WaterLogDao.INSTANCE;
                        float total;
                        double loggedAmount;
                        // Normal cups are logged as one water entry. Other cup types are logged
                        // through CupLogger from their ingredient list.
                        if (cupType == normal) {
                            float cupsize = cup.getCupsize();
                            // The size is converted by drink type and written back onto the loaded
                            // cup, so createWater builds the entry from the converted amount.
                            float hydrated = WaterVolumes.toFluidOunces(cup.getDrinkType(), cupsize);
                            cup.setCupsize(hydrated);
                            Water water = CupWaterFactory.createWater(cup, app, now);
                            // A null entry stops the call before anything is saved.
                            if (water == null) {
                                throw new AppFunctionInvalidArgumentException(("Could not log the \"" + argument + "\" cup."));
                            }
                            WaterSync.saveWater(WaterSync.TYPE_FOUR, water);
                            // Today's logs are read after saveWater is called. The ingredient
                            // branch instead sums before logging and adds the new amount itself.
                            ArrayList<Water> todayWaterLogs = waterLogs.getTodayWaterLogs();
                            int logCount = todayWaterLogs.size();
                            int n = 0;
                            double sum = 0.0;
                            while (n < logCount) {
                                Object entry = todayWaterLogs.get(n);
                                n++;
                                sum += (double) ((Water) entry).getAmount();
                            }
                            total = (float) sum;
                            loggedAmount = FunctionHandlersKt.toDisplayAmount(hydrated);
                        } else {
                            // A multi-ingredient cup with no ingredients is refused before any log
                            // is read or written.
                            if (cup.getIngredients().isEmpty()) {
                                throw new AppFunctionInvalidArgumentException(("Cup \"" + argument + "\" has no ingredients to log."));
                            }
                            // Summed before CupLogger.log. The total below is this sum plus the
                            // cup's weighted hydration, not a fresh read of the logs.
                            ArrayList<Water> todayWaterLogs = waterLogs.getTodayWaterLogs();
                            int logCount = todayWaterLogs.size();
                            int n = 0;
                            double sum = 0.0;
                            while (n < logCount) {
                                Object entry = todayWaterLogs.get(n);
                                n++;
                                sum += (double) ((Water) entry).getAmount();
                            }
                            float totalBefore = (float) sum;
                            CupLogger.log(cup, now, false);
                            ArrayList<CupIngredientModel> ingredients = cup.getIngredients();
                            int ingredientCount = ingredients.size();
                            int m = 0;
                            double hydration = 0.0;
                            while (m < ingredientCount) {
                                Object item = ingredients.get(m);
                                m++;
                                CupIngredientModel model = (CupIngredientModel) item;
                                // Each amount is parsed from its text form; unparseable or
                                // non-positive amounts add nothing. For example, 200 and 100 with
                                // factors 1.0 and 0.5 give 250.
                                Float parsed = StringsKt.toFloatOrNull(String.valueOf(model.getDrinkAmount()));
                                float amount;
                                if (parsed != null) {
                                    amount = parsed;
                                } else {
                                    amount = 0.0F;
                                }
                                hydration += amount > 0.0F ? model.getHydrationFactor() * amount : 0.0;
                            }
                            float hydrated = (float) hydration;
                            ArrayList<CupIngredientModel> allIngredients = cup.getIngredients();
                            int allCount = allIngredients.size();
                            int r = 0;
                            // Sums the parsed amounts without factors. In the example above this
                            // gives 300, which is reported as the logged amount, while the total
                            // grows by 250.
                            double rawAmount = 0.0;
                            while (r < allCount) {
                                Object item = allIngredients.get(r);
                                r++;
                                Float parsed = StringsKt.toFloatOrNull(String.valueOf(((CupIngredientModel) item).getDrinkAmount()));
                                rawAmount += (double) (parsed != null ? parsed.floatValue() : 0.0F);
                            }
                            total = totalBefore + hydrated;
                            loggedAmount = FunctionHandlersKt.toDisplayAmount((float) rawAmount);
                        }
                        double newTotal = FunctionHandlersKt.toDisplayAmount(total);
                        double dailyGoal = FunctionHandlersKt.toDisplayAmount(goal);
                        // Remaining is clamped at zero: a total of 2500 against a goal of 2000
                        // reports 0 left.
                        float left = goal - total;
                        double remaining = FunctionHandlersKt.toDisplayAmount(left < 0.0F ? 0.0F : left);
                        // A total of 1500 against a goal of 2000 gives 75. A zero goal with a zero
                        // total yields NaN, which is reported as 0 percent.
                        float percent = total * 100.0F / goal;
                        int percentComplete;
                        if (!Float.isNaN(percent)) {
                            percentComplete = MathKt.roundToInt(percent);
                        } else {
                            percentComplete = 0;
                        }
                        boolean goalReached;
                        // Reaching the goal requires a positive goal, so a zero goal never counts
                        // as reached.
                        if (goal > 0.0F && total >= goal) {
                            goalReached = true;
                        } else {
                            goalReached = false;
                        }
                        String name = cup.getCupName();
                        // A blank cup name is shown as "cup" in both the message and the result.
                        if (StringsKt.isBlank(name)) {
                            name = "cup";
                        }
                        String message;
                        // A reached goal is reported with the goal amount; otherwise the message
                        // gives the percent and the amount still to go.
                        if (goalReached) {
                            String amountText = FunctionHandlersKt.formattedAmount(loggedAmount, unit);
                            message = new StringBuilder("\ud83c\udf89 Logged your ").append(name).append(" cup (").append(amountText).append(") \u2014 and you've hit your ").append(FunctionHandlersKt.formattedAmount(dailyGoal, unit)).append(" goal! Awesome!").toString();
                        } else {
                            String amountText = FunctionHandlersKt.formattedAmount(loggedAmount, unit);
                            String remainingText = FunctionHandlersKt.formattedAmount(remaining, unit);
                            message = new StringBuilder("\ud83d\udca7 Logged your ").append(name).append(" cup (").append(amountText).append("). You're at ").append(percentComplete)
                                    .append("% \u2014 ").append(remainingText).append(" to go. Keep it up!").toString();
                        }
                        return new LogCupResult(name, loggedAmount, newTotal, dailyGoal, remaining, percentComplete, unit, goalReached, message);
                    }
                default:
                    {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        ResultKt.throwOnFailure(result);
                        try {
                            // Unlike kind 0, there is no empty-means-today default here; blank
                            // text fails the parse and is refused as an invalid argument.
                            date = LocalDate.parse(argument);
                        } catch (DateTimeParseException e) {
                            throw new AppFunctionInvalidArgumentException(("date must be in ISO format yyyy-MM-dd (e.g. 2026-06-15); got: \"" + argument + "\""));
                        }
                        LocalDate today = LocalDate.now();
                        if (!date.isAfter(today)) {
                            // LocalTime.MAX in the default zone gives the last instant of that
                            // date, and the daily total is read at that instant.
                            Date endOfDay = Date.from(date.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant());
                            float consumed = WaterLogDao.getDailyTotal(endOfDay);
                            ProfileSettingsRepository.Companion settings = ProfileSettingsRepository.Companion;
                            float goal = (float) settings.getInstance().getDailyGoal();
                            String unit = settings.getInstance().getUnitLabelFor(-1);
                            double consumedAmount = FunctionHandlersKt.toDisplayAmount(consumed);
                            double dailyGoal = FunctionHandlersKt.toDisplayAmount(goal);
                            float left = goal - consumed;
                            double remaining = FunctionHandlersKt.toDisplayAmount(left < 0.0F ? 0.0F : left);
                            // Same percent rule as the cup branch: NaN from a zero goal and zero
                            // consumption becomes 0.
                            float percent = consumed * 100.0F / goal;
                            int percentComplete;
                            if (!Float.isNaN(percent)) {
                                percentComplete = MathKt.roundToInt(percent);
                            } else {
                                percentComplete = 0;
                            }
                            boolean goalReached;
                            if (goal > 0.0F && consumed >= goal) {
                                goalReached = true;
                            } else {
                                goalReached = false;
                            }
                            // Today and older dates replace the default label; a date exactly one
                            // day back keeps "yesterday".
                            if (date.equals(today)) {
                                dayName = "today";
                            } else if (!date.equals(today.minusDays(1L))) {
                                dayName = date.toString();
                            }
                            String title;
                            // Only the first character is upper-cased, with the root locale:
                            // "today" becomes "Today", and ISO labels, which start with a digit,
                            // stay the same.
                            if (dayName.length() > 0) {
                                String first = String.valueOf(dayName.charAt(0));
                                String upper = first.toUpperCase(Locale.ROOT);
                                title = upper + dayName.substring(1);
                            } else {
                                title = dayName;
                            }
                            String message;
                            // Chooses one of three messages: goal reached, some water logged, or
                            // none logged. The choice uses the display-converted consumed amount.
                            if (goalReached) {
                                String consumedText = FunctionHandlersKt.formattedAmount(consumedAmount, unit);
                                String goalText = FunctionHandlersKt.formattedAmount(dailyGoal, unit);
                                message = new StringBuilder("\ud83c\udf89 ").append(title).append(": goal reached! ").append(consumedText).append(" = ").append(percentComplete)
                                        .append("% of your ").append(goalText).append(" goal. Awesome!").toString();
                            } else if (consumedAmount > 0.0) {
                                String consumedText = FunctionHandlersKt.formattedAmount(consumedAmount, unit);
                                String goalText = FunctionHandlersKt.formattedAmount(dailyGoal, unit);
                                message = new StringBuilder("\ud83d\udca7 ").append(title).append(": ").append(consumedText).append(" logged \u2014 ").append(percentComplete)
                                        .append("% of your ").append(goalText).append(" goal.").toString();
                            } else {
                                message = ("\ud83d\udca7 " + title + ": no water logged. A fresh chance to hydrate!");
                            }
                            outcome = new DatedHydrationProgress(date.toString(), dayName, consumedAmount, dailyGoal, remaining, percentComplete,
                                    unit, goalReached, message);
                        } else {
                            throwFutureDate(date);
                        }
                        return outcome;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /** A date after today is refused: nothing can be logged or reported for it yet. */
    private static void throwFutureDate(LocalDate date) {
        // Passed through rethrowUnchecked so the exception can leave this method without a throws
        // clause, whatever its type.
        throw HydrationToolAction.<RuntimeException>rethrowUnchecked(new AppFunctionInvalidArgumentException("date must not be in the future; got: \"" + date + "\""));
    }

    /**
     * Throws its argument unchanged. The cast to T is unchecked and erased, so any Throwable
     * passes. The RuntimeException return type is never produced; it only lets callers write throw
     * rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

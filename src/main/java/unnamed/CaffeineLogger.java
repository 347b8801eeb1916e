/*
 * Runs as a coroutine body that does one of two jobs chosen by kind. Kind 0 validates an optional
 * ISO date and time and a caffeine amount in milligrams, records the caffeine through WaterSync,
 * then reads the day's total back and returns a LogCaffeineResult carrying a ready message. Kind 1
 * converts a drink amount from the user's unit and saves it, as a Water entry for normal cups or
 * through CupLogger for other cup types, after storing a last-drink record. The body never
 * suspends, so one invokeSuspend call does the whole job.
 */
package unnamed;

import com.ralvotia.waterminder.appfunctions.caffeine.LogCaffeineResult;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;
import com.google.gson.Gson;

import java.time.LocalDate;

import androidx.appfunctions.AppFunctionInvalidArgumentException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.UUID;

public final class CaffeineLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the job: 0 logs caffeine, and any other value logs a drink; create and invokeSuspend
     * both branch on it the same way.
     */
    public final int kind;
    /**
     * The date string for kind 0, or the CupItem for kind 1.
     */
    public final Object payload;
    /**
     * The time string for kind 0, or the Date timestamp for kind 1.
     */
    public final Object data;

    /**
     * Date and time may be null or blank; caffeineMg is in milligrams. super(2, ...) sets the
     * arity of the two-argument invoke.
     */
    public CaffeineLogger(String date, String time, double caffeineMg, Continuation $completion) {
        super(2, $completion);
        this.kind = 0;
        this.payload = date;
        this.data = time;
        this.caffeineMg = caffeineMg;
    }

    /**
     * The drink amount is stored in caffeineMg in the user's chosen unit; invokeSuspend converts
     * it, not this constructor.
     */
    public CaffeineLogger(double amount, CupItem drink, Date timeStamp, Continuation $completion) {
        super(2, $completion);
        this.kind = 1;
        this.caffeineMg = amount;
        this.payload = drink;
        this.data = timeStamp;
    }

    /**
     * Builds a fresh instance with the same kind and arguments, bound to the given completion;
     * value is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new CaffeineLogger((String) this.payload, (String) this.data, this.caffeineMg, completion);
            default:
                return new CaffeineLogger(this.caffeineMg, (CupItem) this.payload, (Date) this.data, completion);
        }
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation. Kind 0 hands back invokeSuspend's result,
     * the LogCaffeineResult; the other kind discards it and returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (i) {
            case 0:
                return ((CaffeineLogger) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                ((CaffeineLogger) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Every failure, including the AppFunctionInvalidArgumentException validation errors, reaches
     * the outer catch and is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            double caffeine;
            int i = this.kind;
            Object result = null;
            Object dataArg = this.data;
            double d = this.caffeineMg;
            Object payloadArg = this.payload;
            Water water = null;
            switch (i) {
                case 0:
                    String time = (String) dataArg;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // Rethrows if the resumed result is a failure; the value itself is not used.
                    ResultKt.throwOnFailure($result);
                    String date = (String) payloadArg;
                    // When no date is given, parsedDate stays null, which later means today. A
                    // date that LocalDate.parse rejects ends as an invalid argument.
                    LocalDate parsedDate = null;
                    if (date != null && !StringsKt.isBlank(date)) {
                        try {
                            parsedDate = LocalDate.parse(date);
                        } catch (DateTimeParseException unused) {
                            throw new AppFunctionInvalidArgumentException("date must be in ISO format yyyy-MM-dd (e.g. 2026-06-15); got: \"" + date + "\"");
                        }
                    }
                    // LocalTime.parse takes ISO local times, so "08:30" and "08:30:15" pass but
                    // "8:30" is refused; a null or blank time stays null and later means now.
                    LocalTime parsedTime = null;
                    if (time != null && !StringsKt.isBlank(time)) {
                        try {
                            parsedTime = LocalTime.parse(time);
                        } catch (DateTimeParseException unused2) {
                            throw new AppFunctionInvalidArgumentException("time must be in 24-hour HH:mm format (e.g. 08:30); got: \"" + time + "\"");
                        }
                    }
                    // Parsing runs first, so a malformed date or time is reported before a
                    // disabled-tracking error.
                    if (!ProfileSettingsRepository.Companion.getInstance().isCaffeineTracked()) {
                        throw new AppFunctionInvalidArgumentException("Caffeine tracking is turned off. Enable it in WaterMinder settings (Other Drinks → Caffeine) before logging caffeine.");
                    }
                    // The accepted range is above 0 up to and including 2000: 0 and -5 are
                    // refused, 2000 passes, 2000.1 is refused.
                    if (d <= 0.0d) {
                        throw new AppFunctionInvalidArgumentException("caffeine amount (mg) must be greater than 0, got: " + d);
                    }
                    if (d > 2000.0d) {
                        throw new AppFunctionInvalidArgumentException("caffeine amount looks too large; please log at most 2000 mg at once.");
                    }
                    // Read once and reused for the future-date check and for the today/yesterday
                    // label, so both agree even across midnight.
                    LocalDate today = LocalDate.now();
                    // A date after today is refused before anything is logged.
                    if (parsedDate != null && parsedDate.isAfter(today)) {
                        // throwFutureDate always throws, so this path never reaches the return
                        // below.
                        throwFutureDate(parsedDate);
                    } else {
                        // A missing date means today and a missing time means the current time.
                        LocalDate dayDate = parsedDate == null ? today : parsedDate;
                        if (parsedTime == null) {
                            parsedTime = LocalTime.now();
                        }
                        // Only a moment later than now is clamped: today at 23:00 sent at 10:15 is
                        // logged at 10:15, while yesterday at 23:00 is kept.
                        LocalDateTime dateTime = LocalDateTime.of(dayDate, parsedTime);
                        LocalDateTime now2 = LocalDateTime.now();
                        // Entries are never logged in the future
                        if (dateTime.isAfter(now2)) {
                            dateTime = now2;
                        }
                        // Converted to an instant in the device's default time zone.
                        Date timestamp = Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
                        WaterSync repository = WaterSync.TYPE_FOUR;
                        timestamp.getClass();
                        // The unrounded amount is recorded; rounding below only shapes the
                        // returned values and message.
                        repository.recordcaffine(d, timestamp);
                        // The day total is read after recordcaffine, with noon of the logged day
                        // passed as both arguments.
                        Date noon = Date.from(dayDate.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
                        noon.getClass();
                        // Rounded to one decimal: 152.349 becomes 1523.49, rounds to 1523, then
                        // 152.3.
                        double total = Math.round(CaffeineUtil.caffeineInInterval(null, noon, noon) * 10.0d) / 10.0d;
                        // Same one-decimal rounding for the logged amount, e.g. 37.46 becomes
                        // 37.5.
                        double rounded = Math.round(d * 10.0d) / 10.0d;
                        // Older dates use LocalDate.toString, the ISO yyyy-MM-dd form.
                        String label = dayDate.equals(today) ? "today" : dayDate.equals(today.minusDays(1L)) ? "yesterday" : dayDate.toString();
                        label.getClass();
                        boolean relative = label.equals("today") || label.equals("yesterday");
                        // Relative labels stand alone, while a dated label gets "on " in front.
                        String when = relative ? label : "on ".concat(label);
                        String second = relative ? ("Your caffeine total " + label + " is " + formatMilligrams(total) + ".") : ("Your caffeine total for " + label + " is " + formatMilligrams(total) + ".");
                        // For 95 mg today with a day total of 190, the message is "☕ Logged 95mg
                        // of caffeine today. Your caffeine total today is 190mg."
                        result = new LogCaffeineResult(rounded, total, label, new StringBuilder("☕ Logged ").append(formatMilligrams(rounded)).append(" of caffeine ").append(when).append(". ").append(second).toString());
                    }
                    return result;
                default:
                    CupItem cupItem = (CupItem) payloadArg;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    ResultKt.throwOnFailure($result);
                    // The amount is divided by a unit factor: getUSOZTOOZ for ounces, getUSOZTOML
                    // for millilitres and litres; other units leave it unchanged.
                    int unitSelected = ProfileSettingsRepository.Companion.getInstance().getWaterUnitCode();
                    WMApplication.WaterUnit waterUnit = WMApplication.WaterUnit.fromInt(unitSelected);
                    switch (waterUnit) {
                        case WaterUnitOz:
                            // The reciprocal is taken in float and only then widened, so it
                            // carries float precision.
                            d *= (double) (1f / WMApplication.getUSOZTOOZ());
                            break;
                        case WaterUnitMl:
                        case WaterUnitL:
                            d *= (double) (1f / WMApplication.getUSOZTOML());
                            break;
                    }
                    WaterUtils waterUtils = WaterUtils.instance;
                    cupItem.getDrinkId();
                    WaterSync repository = WaterSync.TYPE_FOUR;
                    String drinkId = cupItem.getDrinkId();
                    float waterAmount = (float) d;
                    Object timeStamp = dataArg;
                    // Null checks: a null drink id or timestamp throws NullPointerException before
                    // anything is stored.
                    drinkId.getClass();
                    ((Date) timeStamp).getClass();
                    CupType cupType = cupItem.getCupType();
                    CupType normalType = CupType.NORMAL;
                    AppPreferences appPreferences = AppPreferences.instance;
                    // Normal cups become one Water entry; every other cup type is copied into a
                    // CommonCup and logged by CupLogger.
                    if (cupType == normalType) {
                        WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
                        instatnce.getClass();
                        double caffeineAmount = 0.0d;
                        // A zero or negative amount builds no Water, so nothing is saved and the
                        // last-drink record is left alone.
                        if (cupItem.getCupType() == CupType.NORMAL && !(waterAmount <= 0.0f)) {
                            // Hydration is the amount times the hydration factor, e.g. 250 with
                            // factor 0.8 gives 200.
                            float hydratedAmount = waterAmount * cupItem.getHydrationFactor();
                            // With caffeine tracking off, the caffeine stays 0.
                            if (ProfileSettingsRepository.Companion.getInstance().isCaffeineTracked()) {
                                if (cupItem.hasCustomValues) {
                                    // Caffeine is given per cup, scale it to the logged amount
                                    if (!(cupItem.getCupsize() > 0.0f)) {
                                        // A cup size of 0 or less cannot scale, so the per-cup
                                        // value is used as is.
                                        caffeineAmount = cupItem.getCaffeine_value();
                                    } else {
                                        // E.g. 80 caffeine for a 240 cup, logged at 120, gives 80
                                        // × 120 / 240 = 40.
                                        caffeineAmount = (double) cupItem.getCaffeine_value() * waterAmount / cupItem.getCupsize();
                                    }
                                } else {
                                    // Without custom values the caffeine value is multiplied by
                                    // the amount, e.g. 0.4 × 250 gives 100.
                                    caffeineAmount = cupItem.getCaffeine_value() * waterAmount;
                                }
                            }
                            caffeine = caffeineAmount;
                            water = new Water(hydratedAmount, (Date) timeStamp, ProfileSettingsRepository.Companion.getInstance().getEffectiveGoal(), waterAmount, cupItem.getHydrationFactor(), drinkId, OtherDrinkModel.CREATOR.getDrinkNameForDatabase(cupItem.getCupName(), instatnce), cupItem.getCupIcon(), cupItem.getCupColor(), AppTitles.MobileApp.getTitle(), caffeine, 0);
                            // Each entry gets a fresh random UUID as its unique id.
                            water.setuniqueid(UUID.randomUUID().toString());
                            water.setDate((Date) timeStamp);
                            if (cupItem.hasCustomValues) {
                                // Custom cups take nutrients from their own values, others from
                                // defaults; WaterValidator computes both from the amount and drink
                                // id.
                                water.setNutrients(WaterValidator.nutrientsFor(cupItem.getNutrients(), waterAmount, drinkId));
                            } else {
                                water.setNutrients(WaterValidator.defaultNutrients(waterAmount, drinkId));
                            }
                        }
                        if (water != null) {
                            // The last-drink record is written as Gson JSON before saveWater runs.
                            LastDrinkLogged drinkLogged = new LastDrinkLogged(drinkId, water.getAmount(), cupItem.getHydrationFactor(), waterAmount);
                            appPreferences.setLastDrinkLogged(new Gson().toJson(drinkLogged));
                            WaterSync.saveWater(repository, water);
                        }
                    } else {
                        // Carries the cup's type, look, size, factor, name and ingredients over to
                        // the CommonCup that CupLogger takes.
                        CommonCup commonCupModel = new CommonCup();
                        commonCupModel.setCupType(cupItem.getCupType());
                        commonCupModel.setCupColor(cupItem.getCupColor());
                        commonCupModel.setCupsize(cupItem.getCupsize());
                        commonCupModel.setHydrationFactor(cupItem.getHydrationFactor());
                        commonCupModel.setDrinkType(cupItem.getDrinkId());
                        commonCupModel.setCupName(cupItem.getCupName());
                        commonCupModel.setCupIcon(cupItem.getCupIcon());
                        commonCupModel.setIngredients(cupItem.getIngredients());
                        // Here the last-drink record always has an empty drink id, factor 0 and
                        // type MULTI_INGREDIENTS, whatever the cup's own type is.
                        LastDrinkLogged drinkLogged2 = new LastDrinkLogged("", waterAmount, 0.0f, waterAmount, CupType.MULTI_INGREDIENTS);
                        appPreferences.setLastDrinkLogged(new Gson().toJson(drinkLogged2));
                        CupLogger.log(commonCupModel, (Date) timeStamp, false);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /** A caffeine amount in milligrams; whole numbers drop the ".0", e.g. "95mg" or "37.5mg". */
    private static String formatMilligrams(double milligrams) {
        return (milligrams % 1.0 == 0.0 ? String.valueOf((long) milligrams) : String.valueOf(milligrams)) + "mg";
    }

    /** A date after today is refused: caffeine cannot be logged there yet. */
    private static void throwFutureDate(LocalDate date) {
        // Going through sneakyThrow lets this void method throw without a throws clause, whatever
        // kind of exception it is.
        throw CaffeineLogger.<RuntimeException>sneakyThrow(new AppFunctionInvalidArgumentException("date must not be in the future; got: \"" + date + "\""));
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }

    /**
     * Milligrams for kind 0; for kind 1, the drink amount in the user's unit before conversion.
     */
    public final double caffeineMg;
}

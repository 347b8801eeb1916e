package unnamed;

import com.ralvotia.waterminder.appfunctions.caffeine.LogCaffeineResult;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUnitConverter;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;
import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.UUID;

/**
 * Coroutine body with two modes chosen by kind. Mode 0 logs caffeine in mg for an optional ISO
 * date and HH:mm time and returns a LogCaffeineResult. Mode 1 logs a drink cup at a timestamp.
 */
public final class CaffeineLogger extends jaa implements f44 {
    public final int kind;
    public final Object payload;
    public final Object data;

    public CaffeineLogger(String date, String time, double caffeineMg, l62 $completion) {
        super(2, $completion);
        this.kind = 0;
        this.payload = date;
        this.data = time;
        this.caffeineMg = caffeineMg;
    }

    public CaffeineLogger(double amount, CupItem drink, Date timeStamp, l62 $completion) {
        super(2, $completion);
        this.kind = 1;
        this.caffeineMg = amount;
        this.payload = drink;
        this.data = timeStamp;
    }

    /**
     * Builds a fresh instance for a new continuation, keeping the mode and all arguments.
     */
    @Override
    public final l62 create(Object value, l62 completion) {
        switch (this.kind) {
            case 0:
                return new CaffeineLogger((String) this.payload, (String) this.data, this.caffeineMg, completion);
            default:
                return new CaffeineLogger(this.caffeineMg, (CupItem) this.payload, (Date) this.data, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        vxa unit = vxa.a;
        e82 coroutineScope = (e82) p1;
        l62 continuation = (l62) p2;
        // Mode 0 returns the body's result to the caller; mode 1 runs the body and always returns
        // unit.
        switch (i) {
            case 0:
                return ((CaffeineLogger) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                ((CaffeineLogger) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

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
                    CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    xq2.W($result);
                    String date = (String) payloadArg;
                    // When no date is given, parsedDate stays null, which later means today. A
                    // date that LocalDate.parse rejects ends with a FunctionException.
                    LocalDate parsedDate = null;
                    if (date != null && !f3a.k0(date)) {
                        try {
                            parsedDate = LocalDate.parse(date);
                        } catch (DateTimeParseException unused) {
                            throw new FunctionException("date must be in ISO format yyyy-MM-dd (e.g. 2026-06-15); got: \"" + date + '\"', 1);
                        }
                    }
                    // Likewise, a missing time later means the current time of day.
                    LocalTime parsedTime = null;
                    if (time != null && !f3a.k0(time)) {
                        try {
                            parsedTime = LocalTime.parse(time);
                        } catch (DateTimeParseException unused2) {
                            throw new FunctionException("time must be in 24-hour HH:mm format (e.g. 08:30); got: \"" + time + '\"', 1);
                        }
                    }
                    // Format errors are reported before the tracking setting and the amount range
                    // are checked.
                    if (!ProfileSettingsRepository.Companion.getInstance().isCaffeineTracked()) {
                        throw new FunctionException("Caffeine tracking is turned off. Enable it in WaterMinder settings (Other Drinks → Caffeine) before logging caffeine.", 1);
                    }
                    // Accepted amounts lie in (0, 2000] mg.
                    if (d <= 0.0d) {
                        throw new FunctionException("caffeine amount (mg) must be greater than 0, got: " + d, 1);
                    }
                    if (d > 2000.0d) {
                        throw new FunctionException("caffeine amount looks too large; please log at most 2000 mg at once.", 1);
                    }
                    LocalDate today = LocalDate.now();
                    // A date after today goes to rejectFutureDate; if that call returns, the body
                    // returns null and nothing is logged.
                    if (parsedDate != null && parsedDate.isAfter(today)) {
                        ErrorMessages.rejectFutureDate(parsedDate);
                    } else {
                        LocalDate dayDate = parsedDate == null ? today : parsedDate;
                        if (parsedTime == null) {
                            parsedTime = LocalTime.now();
                        }
                        LocalDateTime dateTime = LocalDateTime.of(dayDate, parsedTime);
                        // A time later than now on today's date, e.g. 23:00 asked at 10:00, is
                        // clamped to now.
                        LocalDateTime now2 = LocalDateTime.now();
                        // Entries are never logged in the future
                        if (dateTime.isAfter(now2)) {
                            dateTime = now2;
                        }
                        // Converted through the device's default time zone.
                        Date timestamp = Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
                        Alignment2 repository = Alignment2.TYPE_FOUR;
                        timestamp.getClass();
                        repository.addCoffee(d, timestamp);
                        // The day total is read after addCoffee, with noon of the logged day
                        // passed as both arguments.
                        Date noon = Date.from(dayDate.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
                        noon.getClass();
                        // Rounded to one decimal, e.g. 123.456 becomes 123.5.
                        double total = Math.round(Ac4Util.caffeineTotal(null, noon, noon) * 10.0d) / 10.0d;
                        double rounded = Math.round(d * 10.0d) / 10.0d;
                        // Labels are today, yesterday or the ISO date; older days read as "on"
                        // plus that date.
                        String label = dayDate.equals(today) ? "today" : dayDate.equals(today.minusDays(1L)) ? "yesterday" : dayDate.toString();
                        label.getClass();
                        boolean relative = label.equals("today") || label.equals("yesterday");
                        String when = relative ? label : "on ".concat(label);
                        String second = relative ? StringUtils.concat("Your caffeine total ", label, " is ", CupFunctions.formatAmount(total), ".") : StringUtils.concat("Your caffeine total for ", label, " is ", CupFunctions.formatAmount(total), ".");
                        result = new LogCaffeineResult(rounded, total, label, StringUtils.builder("☕ Logged ", CupFunctions.formatAmount(rounded), " of caffeine ", when, ". ").append(second).toString());
                    }
                    return result;
                default:
                    CupItem cupItem = (CupItem) payloadArg;
                    CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    xq2.W($result);
                    int unitSelected = ProfileSettingsRepository.Companion.getInstance().getWaterUnit();
                    WMApplication.WaterUnit initWaterUnitText = null;
                    initWaterUnitText.Companion.getClass();
                    WMApplication.WaterUnit waterUnit = WaterUnitConverter.fromInt(unitSelected);
                    // Converts the amount by the selected unit; any other unit leaves it as given.
                    switch (waterUnit) {
                        case WaterUnitOz:
                            d *= (double) WMApplication.instanceHolder.getOZTOUSOZ();
                            break;
                        case WaterUnitMl:
                        case WaterUnitL:
                            d *= (double) WMApplication.instanceHolder.getMLTOUSOZ();
                            break;
                    }
                    WaterUtils waterUtils = WaterUtils.instance;
                    cupItem.getDrinkId();
                    Alignment2 repository = Alignment2.TYPE_FOUR;
                    String drinkId = cupItem.getDrinkId();
                    // Stored as float from here on, so the amount loses double precision.
                    float waterAmount = (float) d;
                    Object timeStamp = dataArg;
                    // These null checks make a null drink id or timestamp fail before anything is
                    // saved.
                    drinkId.getClass();
                    ((Date) timeStamp).getClass();
                    CupType cupType = cupItem.getCupType();
                    CupType normalType = CupType.NORMAL;
                    AppPreferences appPreferences = AppPreferences.instance;
                    // NORMAL cups become one Water entry. Every other type is rebuilt as a
                    // CommonCup and logged through CupLogger.
                    if (cupType == normalType) {
                        WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
                        instatnce.getClass();
                        double caffeineAmount = 0.0d;
                        // A zero or negative amount leaves water null, so nothing is saved and the
                        // last-drink preference is kept.
                        if (cupItem.getCupType() == CupType.NORMAL && !(waterAmount <= 0.0f)) {
                            float hydratedAmount = waterAmount * cupItem.getHydrationFactor();
                            // Caffeine stays 0 while caffeine tracking is off.
                            if (ProfileSettingsRepository.Companion.getInstance().isCaffeineTracked()) {
                                if (cupItem.hasCustomValues) {
                                    // Caffeine is given per cup, scale it to the logged amount
                                    if (!(cupItem.getCupsize() > 0.0f)) {
                                        // A cup size of zero or less uses the caffeine value as
                                        // is, avoiding division by zero.
                                        caffeineAmount = cupItem.getCaffeine_value();
                                    } else {
                                        // E.g. caffeine 95 for a 240 cup, logging 120, gives 47.5.
                                        caffeineAmount = (double) cupItem.getCaffeine_value() * waterAmount / cupItem.getCupsize();
                                    }
                                } else {
                                    // Without custom values the caffeine value is treated as per
                                    // unit of amount.
                                    caffeineAmount = cupItem.getCaffeine_value() * waterAmount;
                                }
                            }
                            caffeine = caffeineAmount;
                            water = new Water(hydratedAmount, (Date) timeStamp, ProfileSettingsRepository.Companion.getInstance().getProfileId(), waterAmount, cupItem.getHydrationFactor(), drinkId, OtherDrinkModel.CREATOR.getDrinkNameForDatabase(cupItem.getCupName(), instatnce), cupItem.getCupIcon(), cupItem.getCupColor(), AppSource.MobileApp.getTitle(), caffeine, 0);
                            // Each entry gets a fresh random id.
                            water.setuniqueid(UUID.randomUUID().toString());
                            water.setDate((Date) timeStamp);
                            if (cupItem.hasCustomValues) {
                                water.setNutrients(WaterValidator.nutrientsFor(cupItem.getNutrients(), waterAmount, drinkId));
                            } else {
                                water.setNutrients(WaterValidator.defaultNutrients(waterAmount, drinkId));
                            }
                        }
                        if (water != null) {
                            LastDrinkLogged drinkLogged = new LastDrinkLogged(drinkId, water.getAmount(), cupItem.getHydrationFactor(), waterAmount);
                            appPreferences.setLastDrinkLogged(new Gson().toJson(drinkLogged));
                            Alignment2.saveWater(repository, water);
                        }
                    } else {
                        CommonCup commonCupModel = new CommonCup();
                        commonCupModel.setCupType(cupItem.getCupType());
                        commonCupModel.setCupColor(cupItem.getCupColor());
                        commonCupModel.setCupsize(cupItem.getCupsize());
                        commonCupModel.setHydrationFactor(cupItem.getHydrationFactor());
                        commonCupModel.setDrinkType(cupItem.getDrinkId());
                        commonCupModel.setCupName(cupItem.getCupName());
                        commonCupModel.setCupIcon(cupItem.getCupIcon());
                        commonCupModel.setIngredients(cupItem.getIngredients());
                        // Multi-ingredient entries record an empty drink id, hydration factor 0
                        // and the same amount twice.
                        LastDrinkLogged drinkLogged2 = new LastDrinkLogged("", waterAmount, 0.0f, waterAmount, CupType.MULTI_INGREDIENTS);
                        appPreferences.setLastDrinkLogged(new Gson().toJson(drinkLogged2));
                        CupLogger.logCup(commonCupModel, (Date) timeStamp, false);
                    }
                    return vxa.a;
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final double caffeineMg;
}

package unnamed;

import java.util.Date;

/**
 * Coroutine body with two variants. Variant 0 returns the tracked caffeine total as a Double. Any
 * other variant returns the nutrient summary for the key and date range.
 */
public final class NutrientTotalSuspend extends jaa implements f44 {
    public final int variant;
    public final Date startDate;
    public final Date endDate;
    public final String nutrientKey;

    public NutrientTotalSuspend(Date startDate, Date endDate, String nutrientKey, l62 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.startDate = startDate;
        this.endDate = endDate;
        this.nutrientKey = nutrientKey;
    }

    @Override
    public final l62 create(Object obj, l62 continuation) {
        int variant = this.variant;
        Date outDate = endDate;
        Date inputDate = startDate;
        String nutrientKey = this.nutrientKey;
        switch (variant) {
            default:
                // Each call yields a fresh instance with the same dates and key. Any non-zero
                // variant is copied as 1.
                return new NutrientTotalSuspend(inputDate != null ? inputDate : null, outDate != null ? outDate : null, nutrientKey, continuation, 1);
            case 0:
            	return new NutrientTotalSuspend(inputDate != null ? inputDate : null, outDate != null ? outDate : null, nutrientKey, continuation, 0);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        vxa unit = vxa.a;
        switch (variant) {
            default:
                // The body always runs on a newly created instance, never on this one.
                NutrientTotalSuspend nutrientsTotalSuspend = (NutrientTotalSuspend) create((e82) scope, (l62) continuation);
        		return nutrientsTotalSuspend.invokeSuspend(unit);
            case 0:
                NutrientTotalSuspend nutrientsTotalSuspend2 = (NutrientTotalSuspend) create((e82) scope, (l62) continuation);
        		return nutrientsTotalSuspend2.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        String nutrientKey = this.nutrientKey;
        Date endDate = this.endDate;
        Date startDate = this.startDate;
        pb5.getCOROUTINE_SUSPENDED();
        switch (variant) {
            default:
                xq2.W(result);
                return NutrientQueries.queryNutrientSummary(nutrientKey, startDate, endDate);
            case 0:
            	xq2.W(result);
        		// When caffeine isn't tracked, the total is 0.0 and no query runs.
        		boolean caffeineTracked = ProfileSettingsRepository.Companion.getInstance().isCaffeineTracked();
        		double d = caffeineTracked ? WaterUtilsKt.totalNutrientAmount(nutrientKey, startDate, endDate) : 0.0d;
        		return new Double(d);
        }
    }
}

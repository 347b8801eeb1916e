/*
 * Computes one of two nutrient totals over a date range as a coroutine body. Variant 0 returns the
 * HistoryQueries caffeine total for nutrientKey, or 0.0 when caffeine tracking is off, boxed as a
 * Double. Any other variant returns NutrientQueries.queryNutrientSummary for the same key and
 * dates. invoke builds a fresh instance through create and runs invokeSuspend on it with Unit;
 * neither body suspends, so the value comes back directly.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import java.util.Date;

public final class NutrientTotalSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Date startDate;
    public final Date endDate;
    public final String nutrientKey;

    public NutrientTotalSuspend(Date startDate, Date endDate, String nutrientKey, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.startDate = startDate;
        this.endDate = endDate;
        this.nutrientKey = nutrientKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        Date outDate = endDate;
        Date inputDate = startDate;
        String nutrientKey = this.nutrientKey;
        switch (variant) {
            default:
                // The null checks pass values through unchanged, and any non-zero variant becomes
                // 1 in the copy.
                return new NutrientTotalSuspend(inputDate != null ? inputDate : null, outDate != null ? outDate : null, nutrientKey, continuation, 1);
            case 0:
            	return new NutrientTotalSuspend(inputDate != null ? inputDate : null, outDate != null ? outDate : null, nutrientKey, continuation, 0);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            default:
                NutrientTotalSuspend nutrientsTotalSuspend = (NutrientTotalSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        		return nutrientsTotalSuspend.invokeSuspend(unit);
            case 0:
                NutrientTotalSuspend nutrientsTotalSuspend2 = (NutrientTotalSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        		return nutrientsTotalSuspend2.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        String nutrientKey = this.nutrientKey;
        Date endDate = this.endDate;
        Date startDate = this.startDate;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (variant) {
            default:
                // Rethrows if the resumed result holds a failure, before any query runs.
                ResultKt.throwOnFailure(result);
                return NutrientQueries.queryNutrientSummary(nutrientKey, startDate, endDate);
            case 0:
            	ResultKt.throwOnFailure(result);
        		boolean caffeineTracked = ProfileSettingsRepository.Companion.getInstance().isCaffeineTracked();
        		// The tracking flag is read on every run, so a settings change applies from the
        		// next call.
        		double d = caffeineTracked ? HistoryQueries.INSTANCE.caffeineTotal(WMApplication.getInstatnce(), startDate, endDate, nutrientKey) : 0.0d;
        		return new Double(d);
        }
    }
}

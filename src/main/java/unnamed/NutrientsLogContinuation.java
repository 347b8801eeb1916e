/*
 * Suspension state for HealthConnectNutritionSync.pushNutrition, holding the logged nutrients
 * payload and the water entry across suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload;

public final class NutrientsLogContinuation extends ContinuationImpl {
    public LoggedNutrientsPayload payload;
    public final HealthConnectNutritionSync repository;
    public int label;
    public Object result;
    public Water water;

    public NutrientsLogContinuation(HealthConnectNutritionSync healthConnectNutritionSync, ContinuationImpl continuation) {
        super(continuation);
        this.repository = healthConnectNutritionSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters pushNutrition with a null argument and this continuation, so the call resumes
        // from its saved fields and label.
        return this.repository.pushNutrition(null, this);
    }
}

/*
 * Carries the state that HealthConnectNutritionSync.syncNutrition keeps between suspension points:
 * the water entry, the logged nutrients payload, a key, the last resume result and a label.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload;

public final class NutrientsLogContinuation2 extends Continuation3 {
    public Water water;
    public LoggedNutrientsPayload payload;
    public String key;
    public Object result;
    public int label;
    public final HealthConnectNutritionSync owner;

    public NutrientsLogContinuation2(HealthConnectNutritionSync owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Sets the label's top bit, then resumes by calling syncNutrition again with a null first
        // argument and this object, which carries the saved fields.
        return owner.syncNutrition(null, this);
    }
}

/*
 * Callback handed back by SaveWeightTask. Invoking it ignores its argument and recomputes the
 * water goal for the new weight on the captured activity through runSaveWaterGoal.
 */
package com.ralvotia.waterminder.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RefreshWeightCallback extends Lambda<Unit> implements Function1<ProfileActivity, Unit> {
    final ProfileActivity activity;

    RefreshWeightCallback(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProfileActivity it) {
        ProfileActivity.runSaveWaterGoal(this.activity);
        return Unit.INSTANCE;
    }
}

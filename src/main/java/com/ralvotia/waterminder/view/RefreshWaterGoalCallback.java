/*
 * Callback handed back by SaveActivityLevelTask after the activity level is saved. Invoking it
 * ignores its argument and recomputes the water goal on the captured activity through
 * runSaveWaterGoal.
 */
package com.ralvotia.waterminder.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RefreshWaterGoalCallback extends Lambda<Unit> implements Function1<ProfileActivity, Unit> {
    final ProfileActivity activity;

    RefreshWaterGoalCallback(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProfileActivity it) {
        ProfileActivity.runSaveWaterGoal(this.activity);
        return Unit.INSTANCE;
    }
}

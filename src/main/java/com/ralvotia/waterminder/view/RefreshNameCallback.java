/*
 * Callback handed back by SaveNameTask. Invoking it ignores its argument and reruns the water-goal
 * calculation, through runSaveWaterGoal, on the activity captured at construction.
 */
package com.ralvotia.waterminder.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RefreshNameCallback extends Lambda<Unit> implements Function1<ProfileActivity, Unit> {
    final ProfileActivity activity;

    RefreshNameCallback(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProfileActivity it) {
        ProfileActivity.runSaveWaterGoal(this.activity);
        return Unit.INSTANCE;
    }
}

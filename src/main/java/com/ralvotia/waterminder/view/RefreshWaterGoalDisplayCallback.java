/*
 * Callback handed back by SaveWaterGoalTask after a user-chosen goal is saved. Invoking it ignores
 * its argument and only redraws the captured activity through runRefreshViews, without recomputing
 * the goal.
 */
package com.ralvotia.waterminder.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RefreshWaterGoalDisplayCallback extends Lambda<Unit> implements Function1<ProfileActivity, Unit> {
    final ProfileActivity activity;

    RefreshWaterGoalDisplayCallback(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProfileActivity it) {
        ProfileActivity.runRefreshViews(this.activity);
        return Unit.INSTANCE;
    }
}

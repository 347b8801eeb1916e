/*
 * Callback handed back by ProfileActivity's SaveWaterGoalAction. Invoking it ignores its argument
 * and redraws the captured activity through runRefreshViews, which ends an edit's save chain.
 */
package com.ralvotia.waterminder.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RefreshProfileCallback extends Lambda<Unit> implements Function1<ProfileActivity, Unit> {
    final ProfileActivity activity;

    RefreshProfileCallback(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProfileActivity it) {
        ProfileActivity.runRefreshViews(this.activity);
        return Unit.INSTANCE;
    }
}

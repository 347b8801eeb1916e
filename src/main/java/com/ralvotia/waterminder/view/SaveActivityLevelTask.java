/*
 * Background step after the activity level is edited. It sends the activity's profileModel to
 * ProfileSyncHelper tagged UPDATE_ACTIVITY_LEVEL, then passes AsyncKt.c a
 * RefreshWaterGoalCallback, whose invoke recomputes the water goal from the new level.
 */
package com.ralvotia.waterminder.view;

import com.ralvotia.waterminder.vo.ProfileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import sync.ProfileSyncHelper;

final class SaveActivityLevelTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<ProfileActivity>, Unit> {
    final ProfileActivity activity;

    SaveActivityLevelTask(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<ProfileActivity> asyncContext) {
        // The application and model are read through ProfileActivity's public getters because its
        // fields are private.
        ProfileSyncHelper.Companion.updateProfile$default(ProfileSyncHelper.Companion, this.activity.getWmApplication(), ProfileModel.Companion.getUPDATE_ACTIVITY_LEVEL(), this.activity.getProfileModel(), false, 8, null);
        AsyncKt.c(asyncContext, new RefreshWaterGoalCallback(this.activity));
        return Unit.INSTANCE;
    }
}

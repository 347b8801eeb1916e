/*
 * Background step after the user picks a water goal directly. It saves profileModel through
 * ProfileSyncHelper tagged UPDATE_WATER_GOAL, then passes AsyncKt.c a
 * RefreshWaterGoalDisplayCallback, whose invoke only redraws the screen, so the chosen goal is
 * kept rather than recomputed.
 */
package com.ralvotia.waterminder.view;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.ProfileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import sync.ProfileSyncHelper;

final class SaveWaterGoalTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<ProfileActivity>, Unit> {
    /**
     * The instance onWaterGoalResult got from WMApplication.Companion.getInstance(), passed in
     * rather than read through the activity's getter.
     */
    final WMApplication application;
    final ProfileActivity activity;

    SaveWaterGoalTask(WMApplication application, ProfileActivity activity) {
        super(1);
        this.application = application;
        this.activity = activity;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<ProfileActivity> asyncContext) {
        ProfileSyncHelper.Companion.updateProfile$default(ProfileSyncHelper.Companion, this.application, ProfileModel.Companion.getUPDATE_WATER_GOAL(), this.activity.getProfileModel(), false, 8, null);
        AsyncKt.c(asyncContext, new RefreshWaterGoalDisplayCallback(this.activity));
        return Unit.INSTANCE;
    }
}

/*
 * Background step after a gender edit. It saves the gender through ProfileSyncHelper with
 * UPDATE_GENDER, and for gender indexes 0 to 3 also saves the selected character that
 * onGenderResult set. It then passes AsyncKt.c a NotifyWatchGenderCallback, whose invoke
 * recomputes the goal and builds the refresh_watch_data intent.
 */
package com.ralvotia.waterminder.view;

import com.ralvotia.waterminder.vo.ProfileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import sync.ProfileSyncHelper;

final class SaveGenderTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<ProfileActivity>, Unit> {
    final ProfileActivity activity;
    final int genderIndex;

    SaveGenderTask(ProfileActivity activity, int genderIndex) {
        super(1);
        this.activity = activity;
        this.genderIndex = genderIndex;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<ProfileActivity> asyncContext) {
        ProfileSyncHelper.Companion.updateProfile$default(ProfileSyncHelper.Companion, this.activity.getWmApplication(), ProfileModel.Companion.getUPDATE_GENDER(), this.activity.getProfileModel(), false, 8, null);
        // Other indexes skip the second save. This matches onGenderResult, which leaves the
        // character unchanged for them.
        switch (this.genderIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
                ProfileSyncHelper.Companion.updateProfile$default(ProfileSyncHelper.Companion, this.activity.getWmApplication(), ProfileModel.Companion.getUPDATE_SELECTED_CHARACTER(), this.activity.getProfileModel(), false, 8, null);
                break;
        }
        AsyncKt.c(asyncContext, new NotifyWatchGenderCallback(this.activity));
        return Unit.INSTANCE;
    }
}

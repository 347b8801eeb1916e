/*
 * Background step after the weight is edited. It makes two ProfileSyncHelper saves of the same
 * profileModel, tagged UPDATE_WEIGHT and then UPDATE_WEIGHT_UNIT, because onWeightResult set both
 * the converted weight and its unit code. It then passes AsyncKt.c a RefreshWeightCallback, whose
 * invoke recomputes the water goal.
 */
package com.ralvotia.waterminder.view;

import com.ralvotia.waterminder.vo.ProfileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import sync.ProfileSyncHelper;

final class SaveWeightTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<ProfileActivity>, Unit> {
    final ProfileActivity activity;

    SaveWeightTask(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<ProfileActivity> asyncContext) {
        ProfileSyncHelper.Companion.updateProfile$default(ProfileSyncHelper.Companion, this.activity.getWmApplication(), ProfileModel.Companion.getUPDATE_WEIGHT(), this.activity.getProfileModel(), false, 8, null);
        ProfileSyncHelper.Companion.updateProfile$default(ProfileSyncHelper.Companion, this.activity.getWmApplication(), ProfileModel.Companion.getUPDATE_WEIGHT_UNIT(), this.activity.getProfileModel(), false, 8, null);
        AsyncKt.c(asyncContext, new RefreshWeightCallback(this.activity));
        return Unit.INSTANCE;
    }
}

/*
 * Lambda object that renders one of two composables from captured arguments, chosen by kind. Kind
 * 0 calls HealthPermissionPromptRow with recomputed changed flags and returns the unit singleton;
 * kind 1 forwards everything to ReminderScreens.permissionWarningContent and returns its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class HealthPermissionPromptRowContent implements SuspendFunction2 {
    public final WMApplication application;
    public final long value;
    public final int changedFlags;
    public final String primaryText;
    public final String secondaryText;
    public final Function0 onAction;
    public final int kind;

    /**
     * Sets kind 0; the int comes last.
     */
    public HealthPermissionPromptRowContent(WMApplication wMApplication, long j, String str, String str2, Function0 function0, int i) {
        this.kind = 0;
        this.application = wMApplication;
        this.value = j;
        this.primaryText = str;
        this.secondaryText = str2;
        this.onAction = function0;
        this.changedFlags = i;
    }

    /**
     * Sets kind 1; the int comes third, so the two overloads differ only in parameter order.
     */
    public HealthPermissionPromptRowContent(WMApplication wMApplication, long j, int i, String str, String str2, Function0 function0) {
        this.kind = 1;
        this.application = wMApplication;
        this.value = j;
        this.changedFlags = i;
        this.primaryText = str;
        this.secondaryText = str2;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest bit before updateChangedFlags, e.g. changedFlags 6
                // becomes 7; the incoming int is only null-checked and otherwise ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NutrientRowViewsKt.HealthPermissionPromptRow_sW7UJKQ(this.application, this.value, this.primaryText, this.secondaryText, this.onAction, composer, updateChangedFlags);
                return UnitSingleton.INSTANCE;
            default:
                // Unlike kind 0, this passes changedFlags as stored and the caller's int
                // unchanged.
                return ReminderScreens.permissionWarningContent(this.application, this.value, this.changedFlags, this.primaryText, this.secondaryText, this.onAction, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Compose lambda object that captures a cup item's width, color, application and click handler.
 * When invoked with a Composer and a changed-flags integer, it renders AddCupItemView with these
 * values and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class CupItemViewComposable implements Function2 {
    public final WMApplication application;
    public final long cupColor;
    public final int cupSize;
    public final Function0 onClick;
    public final float widthDp;

    public CupItemViewComposable(float widthDp, long cupColor, WMApplication application, Function0 onClick, int cupSize) {
        this.widthDp = widthDp;
        this.cupColor = cupColor;
        this.application = application;
        this.onClick = onClick;
        this.cupSize = cupSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags argument is only null-checked. The flags come from cupSize with its
        // low bit set, so 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.cupSize | 1);
        CupViews.AddCupItemView_8s8adOk(this.widthDp, this.cupColor, this.application, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * One class stands in for four composable lambdas. The constructor records which one in kind and
 * stores its captured values in shared fields, and invoke(composer, changed) switches on kind to
 * call the matching composable. The meaning and type of arg0, arg1 and arg2 depend on kind, and
 * each branch casts them back. Values passed to the general constructor must therefore match the
 * casts of the kind given, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.common.util.DialogType;

import kotlin.jvm.functions.Function0;

public final class ComposableLambdaWrapper4 implements SuspendFunction2 {
    /**
     * The first constructor takes kind from its caller, and the other two fix it at 1 and 3. Any
     * value outside 0 to 2 runs the default branch, which is written for kind 3.
     */
    public final int kind;
    public final Object arg0;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Holds the colour argument from every constructor, passed on as a long.
     */
    public final long bits;

    public ComposableLambdaWrapper4(Modifier modifier, boolean suggested, long color, Object any1, LambdaBase function, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.arg0 = modifier;
        this.flag = suggested;
        this.bits = color;
        this.arg1 = any1;
        this.arg2 = function;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public ComposableLambdaWrapper4(DialogType dialogType, long color, boolean inches, OneArgCallback function, Function0 any, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.arg0 = dialogType;
        this.bits = color;
        this.flag = inches;
        this.arg2 = function;
        this.arg1 = any;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public ComposableLambdaWrapper4(long color, String any1, boolean bookmarked, Function0 isAddedLambda, String any, int changedFlags, int changedFlags2) {
        this.kind = 3;
        this.bits = color;
        this.arg0 = any1;
        this.flag = bookmarked;
        this.arg1 = isAddedLambda;
        this.arg2 = any;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changedFlags;
        Object obj3 = EmptyResult.INSTANCE;
        Object obj4 = this.arg2;
        Object obj5 = this.arg1;
        Object obj6 = this.arg0;
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) obj6;
                float[] fArr = (float[]) obj5;
                OneArgCallback coordinateTransformer = (OneArgCallback) obj4;
                Composer composer = (Composer) obj;
                // Only kind 0 forwards the changed value given to invoke; the other branches unbox
                // it and drop it.
                int intValue = ((Number) obj2).intValue();
                // Kind 0 alone returns the callee's result; every other branch returns
                // EmptyResult.INSTANCE.
                return AndroidExternalSurface_androidKt.e(modifier, this.flag, this.bits, fArr, coordinateTransformer, this.changedFlags, this.changedFlags2, composer, intValue);
            case 1:
                DialogType dialogType = (DialogType) obj6;
                OneArgCallback updateSelectedDialogType = (OneArgCallback) obj4;
                Function0 function0 = (Function0) obj5;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 1 passes changedFlags before the composer, unlike kinds 2 and 3, which pass
                // the adjusted flags after it.
                DialogTypeViews.DialogTypeItem(dialogType, this.bits, this.flag, updateSelectedDialogType, function0, this.changedFlags, composer2, this.changedFlags2);
                return obj3;
            case 2:
                Modifier modifier2 = (Modifier) obj6;
                Function0 addStepSize = (Function0) obj5;
                Function0 onDismiss = (Function0) obj4;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kinds 2 and 3 set the low bit of the stored changed flags before normalising
                // them, so 6 becomes 7. Kinds 0 and 1 pass the stored flags unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                BottomSheetActionViews.BottomSheetActionView_T042LqI(modifier2, this.flag, this.bits, addStepSize, onDismiss, composer3, changed, this.changedFlags2);
                return obj3;
            default:
                String str = (String) obj6;
                Function0 onClick = (Function0) obj5;
                String str2 = (String) obj4;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PremiumFooterButtons.PremiumButtonView_yWKOrZg(this.bits, str, this.flag, onClick, str2, composer4, changed2, this.changedFlags2);
                return obj3;
        }
    }
}

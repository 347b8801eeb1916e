/*
 * Lets one class stand for four different five-argument functions: the variant chosen at
 * construction decides which static function invoke forwards to, after casting each argument to
 * that function's parameter type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import kotlin.jvm.functions.Function0;

public final class ContextMenuLambdaAdapter implements FiveArgFunction {
    public final int variant;

    public ContextMenuLambdaAdapter(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Variants 0, 1 and 2 forward a text context menu session, data provider, callback,
        // Composer and Integer to b, c and a in that order; arguments of other types throw
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) obj, (TextContextMenuDataProvider) obj2, (Function0) obj3, (Composer) obj4, (Integer) obj5);
            case 1:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) obj, (TextContextMenuDataProvider) obj2, (Function0) obj3, (Composer) obj4, (Integer) obj5);
            case 2:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) obj, (TextContextMenuDataProvider) obj2, (Function0) obj3, (Composer) obj4, (Integer) obj5);
            // Any other variant, negative ones too, takes the process-text path with a Context,
            // ResolveInfo, Boolean, CharSequence and TextRange.
            default:
                return ProcessTextApi23Impl.b((Context) obj, (ResolveInfo) obj2, (Boolean) obj3, (CharSequence) obj4, (TextRange) obj5);
        }
    }
}

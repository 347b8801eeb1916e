/*
 * The four-argument invoke unboxes the lazy-list scope, item index, composer and change flags and
 * calls the typed invoke. That method reads the CaffeineSource at the index, shows the category
 * section header above index 0 only, and wraps the row content in a bordered card with a
 * background. The row content comes from CategoryItemLambda, built from the captured application,
 * item, ripple, view and callbacks. Composer change bits decide whether the body runs or is
 * skipped.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Compose body for one "By category" row of the caffeine content screen's list.
 */
public final class SettingsCategoryItemContent implements Function4 {
    public final List itemsProvider;
    public final WMApplication application;
    public final long ripple;
    public final View view;
    public final Function1 callbacks;

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public SettingsCategoryItemContent(List itemsProvider, WMApplication application, long ripple, View view, Function1 callbacks) {
        this.itemsProvider = itemsProvider;
        this.application = application;
        this.ripple = ripple;
        this.view = view;
        this.callbacks = callbacks;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int dirty;
        // Bits under mask 6 describe the scope and bits under mask 48 the index; when the caller
        // left them unset, the composer is asked, and 4 or 32 marks a change while 2 or 16 marks
        // none.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked value equals 146 and the composer allows it.
        // With changed 0, dirty holds at most 2 or 4 plus 16 or 32 and never bit 128, so the body
        // always runs.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        // An index outside itemsProvider makes get throw before any group is opened.
        CaffeineSource item = (CaffeineSource) this.itemsProvider.get(index);
        composer.startReplaceGroup(728398313);
        if (index == 0) {
            composer.startReplaceGroup(728376395);
            SettingSectionHeaderKt.SettingSectionHeaderView(StringResources_androidKt.stringResource(StringResourceIds.str_by_category, composer, 0), null, 0, 0, composer, 0, 14);
            composer.endReplaceGroup();
        } else {
            // The empty group with its own key means both branches open and close exactly one
            // group.
            composer.startReplaceGroup(728560907);
            composer.endReplaceGroup();
        }
        // The two boolean flags mark the first row and the row at the last index of all category
        // entries, which decide how the card edges are drawn.
        RoundedCellBoxKt.BorderCardItemWrapperWithBg_VPs4NlI(null, 0L, index == 0, index == CollectionsKt.getLastIndex(CaffeineSource.getEntries()), 0.0f, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-942113739, true, new CategoryItemLambda(this.application, item, this.ripple, this.view, this.callbacks, index), composer, 54), composer, 1572864, 51);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Renders one row of a lazy list of week-start entries inside a bordered card. The Compose runtime
 * calls the four-argument invoke, which unboxes the index and change flags and forwards them to
 * the typed invoke. That method works out from the flags whether the row must be recomposed, looks
 * up the entry at the index, and tells the card wrapper whether the row is first and last. The
 * wrapper's content is a remembered lambda that builds WeekStartItemContent from the shared view
 * model, app, color and view.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.List;

public final class BorderCardItemContent implements ComposableFunction4 {
    public final long backgroundColor;
    public final ValueListView itemList;
    public final List items;
    public final WMApplication app;
    public final View view;
    public final WeekStartViewModel viewModel;

    public BorderCardItemContent(List list, ValueListView valueListView, WeekStartViewModel weekStartViewModel, WMApplication wMApplication, long j, View view) {
        this.items = list;
        this.itemList = valueListView;
        this.viewModel = weekStartViewModel;
        this.app = wMApplication;
        this.backgroundColor = j;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(LazyItemScope items, int i, Composer composer, int i2) {
        int i3;
        // The flag bits under mask 6 carry what is known about the scope argument; when they are
        // 0, the composer is asked and 4 (changed) or 2 (unchanged) is set.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(items) ? 4 : 2);
        } else {
            i3 = i2;
        }
        // Does the same for the index under mask 48, setting 32 when it changed and 16 when not.
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The body may be skipped only when the masked flags equal 146; when shouldExecute returns
        // false, skipToGroupEnd keeps the output of the previous composition.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // The index must be within items, or get throws.
            WeekStartEntryProvider entryProvider = (WeekStartEntryProvider) this.items.get(i);
            // Must stay paired with endReplaceGroup below, so the calls between them form one
            // group under this key.
            composer.startReplaceGroup(2067739453);
            // The last-row test reads itemList, while the entry itself comes from items.
            boolean isLastIndex = CollectionUtils.getLastIndex(this.itemList) == i;
            // Row 0 is reported as the first row.
            boolean z = i == 0;
            long j = this.backgroundColor;
            View view = this.view;
            RoundedCellBoxKt.BorderCardItemWrapperWithBg_VPs4NlI(null, 0L, z, isLastIndex, 0.0f, 0L, ComposableLambdaKt.rememberComposableLambda(1421427268, true, new WeekStartItemContent(this.viewModel, entryProvider, this.app, j, view, isLastIndex), composer, 54), composer, 1572864, 51);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

/*
 * Compose item content for a lazy list built with itemsIndexed. For index i it draws that
 * FeatureItem with the stored application and color. Before index 0 it also draws a section
 * header, the premium badge and a 10 dp spacer. The four-argument invoke unboxes its arguments and
 * forwards them.
 */
package unnamed;
import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class PremiumFeatureItemsContent implements Function4 {
    public final WMApplication application;
    public final long color;
    public final List items;

    public PremiumFeatureItemsContent(List list, WMApplication wMApplication, long j) {
        this.items = list;
        this.application = wMApplication;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final LazyItemScope lazyItemScope, final int i, Composer composer, int i8) {
        int i10;
        // When the caller has not already reported whether lazyItemScope changed, the composer is
        // asked: 4 means changed, 2 unchanged; bits 32 and 16 do the same for the index.
        if ((i8 & 6) == 0) {
            i10 = (composer.changed(lazyItemScope) ? 4 : 2) | i8;
        } else {
            i10 = i8;
        }
        if ((i8 & 48) == 0) {
            i10 |= composer.changed(i) ? 32 : 16;
        }
        // Example: an unchanged scope (2) and index (16) plus bit 128 give 146, so the body is
        // offered for skipping.
        if (!composer.shouldExecute((i10 & 147) != 146, i10 & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, i10, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        // Throws IndexOutOfBoundsException if i is past the end of items.
        FeatureItem featureItem = (FeatureItem) this.items.get(i);
        composer.startReplaceGroup(181591666);
        // the first item is preceded by the section header and the premium badge
        if (i == 0) {
            composer.startReplaceGroup(181602050);
            SettingSectionHeaderKt.SettingSectionHeaderView("", null, 50, 0, composer, 390, 10);
            PremiumFeatureBadgeKt.PremiumFeatureBadgeView(this.application, 0, 0, composer, 432, 0);
            CommonViewKt.VerticalSpace_8Feqmps(Dp.constructor_impl(10.0F), composer, 6);
            composer.endReplaceGroup();
        } else {
            // The empty group gives both branches the same group shape.
            composer.startReplaceGroup(181973957);
            composer.endReplaceGroup();
        }
        WMApplication wMApplication = this.application;
        PremiumFeatureView.PremiumFeatureItemView_XO_JAsU(featureItem, wMApplication, this.color, composer, 384);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Renders one entry of a lazy, indexed list of profile settings sections: a section header, then
 * each field of that section in a bordered card, with dividers between cards. The four-argument
 * invoke unboxes its arguments and calls the typed invoke. The typed invoke uses the Compose
 * change flags to decide whether to render or skip. The captured view, callbacks, application,
 * actions and long value are passed to every SettingItemContent unchanged.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class SectionListItemContent implements LazyItemContent2 {
    public final WMApplication $app;
    public final View $anchor;
    public final Function0 $cup;
    public final ProfileStateHolder $callbacks;
    public final long $options;
    public final PremiumActions $theme;
    public final ValueListView $step;

    public SectionListItemContent(ValueListView valueListView, ProfileStateHolder profileStateHolder, View view, Function0 function0, WMApplication wMApplication, long j, PremiumActions baseActivity) {
        this.$step = valueListView;
        this.$callbacks = profileStateHolder;
        this.$anchor = view;
        this.$cup = function0;
        this.$app = wMApplication;
        this.$options = j;
        this.$theme = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(LazyItemScope lazyItemScope, final int i, Composer composer, int i2) {
        int i3;
        // When the caller left the scope bits unset, records whether the item scope changed: 4 if
        // it changed, 2 if not. For example, i2 = 0 with a changed scope becomes 4.
        if ((i2 & 6) == 0) {
            if (composer.changed(lazyItemScope)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 |= i3;
        }
        // Does the same for the index in the next two bits: 32 if it changed, 16 if not.
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // The first argument is false only when the masked flags equal 146, meaning scope and
        // index are unchanged (2 and 16) with the 128 bit set and bit 0 clear. For example, i2 =
        // 18 masks to 18, so the argument is true.
        if (composer.shouldExecute((147 & i2) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // $step must be an IndexedList of ProfileSettingsSection. A wrong element type throws
            // ClassCastException here.
            final ProfileSettingsSection section = (ProfileSettingsSection) ((IndexedList) this.$step).get(i);

            // Each startReplaceGroup here is matched by an endReplaceGroup; the two outer groups
            // close after the loop, in reverse order.
            composer.startReplaceGroup(-213773797);
            SettingSectionHeaderKt.SettingSectionHeaderView(section.getSectionHeaderTitle(), section.getSectionHeaderSubTitle(), 0, 0, composer, 0, 12);

            composer.startReplaceGroup(1101490447);

            Iterator iterator = section.getSectionWiseList().iterator();
            int i4 = 0;

            // i4 is the field's position in the section list. The negative check catches int
            // overflow after Integer.MAX_VALUE items.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i5 = i4 + 1;

                if (i4 < 0) {
                    ListUtils2.throwIndexOverflow();
                    throw null;
                }

                final ProfileField item = (ProfileField) next;
                // z marks the first card and z2 the last. With three fields, index 0 gets z true
                // and index 2 gets z2 true; a single field sets both.
                final boolean z = i4 == 0;
                boolean z2 = i4 == ListUtils2.getLastIndex(section.getSectionWiseList());

                // Copies the fields into locals, which the item lambda captures together with the
                // current field.
                final long j = this.$options;
                final PremiumActions baseActivity = this.$theme;
                final ProfileStateHolder profileStateHolder = this.$callbacks;
                final View view = this.$anchor;
                final Function0 function0 = this.$cup;
                final WMApplication wMApplication = this.$app;

                RoundedCellBoxKt.BorderCardItemWrapperWithBg_VPs4NlI(
                        null,
                        0L,
                        z,
                        z2,
                        0.0F,
                        0L,
                        ComposableLambdaKt.rememberComposableLambda(
                                -1047268525,
                                true,
                                new SettingItemContent(item, profileStateHolder, view, function0, wMApplication, j, baseActivity),
                                composer,
                                54
                        ),
                        composer,
                        1572864,
                        51
                );

                // A divider follows every field except the last, so three fields give two
                // dividers. Both branches open and close a group, so the group structure is the
                // same either way.
                boolean z3 = ListUtils2.getLastIndex(section.getSectionWiseList()) != i4;
                if (z3) {
                    composer.startReplaceGroup(1947371264);
                    HealthConnectViews.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1947445261);
                    composer.endReplaceGroup();
                }

                i4 = i5;
            }

            composer.endReplaceGroup();
            composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // Keeps the previously emitted content when execution is skipped.
        composer.skipToGroupEnd();
    }
}

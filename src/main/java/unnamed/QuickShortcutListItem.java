/*
 * Row content for a lazy list of quick shortcuts, invoked once per index with the item scope,
 * index, Composer and changed mask. It reads the shortcut at that index from the SnapshotStateList
 * and works out whether the row is first or last. It passes those flags, with a remembered
 * QuickShortcutViewContent lambda built from the captured values, to BorderCardItemWrapperWithBg.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.QuickShortcutModel;

public final class QuickShortcutListItem implements LazyItemContent2 {
    public final SnapshotStateList shortcuts;
    public final WMApplication application;
    public final long accentColor;
    public final String title;
    public final View anchorView;

    public final PremiumActions onItemClick;
    public final LockStateHolder viewModel;
    public final CupBoxClickAction onItemDelete;

    public QuickShortcutListItem(SnapshotStateList shortcuts, LockStateHolder viewModel, WMApplication application, long accentColor, String title
            , View anchorView, PremiumActions onItemClick, CupBoxClickAction onItemDelete){
        this.shortcuts = shortcuts;
        this.viewModel = viewModel;
        this.application = application;
        this.accentColor = accentColor;
        this.title = title;
        this.anchorView = anchorView;
        this.onItemClick = onItemClick;
        this.onItemDelete = onItemDelete;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Bridge from the untyped four-argument form. p1 and p3 can be any Number and are narrowed
        // with intValue.
        invoke((LazyItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$itemsIndexed, int index, Composer $composer, int $changed) {
        // Bits under mask 6 record whether the scope changed: 4 means changed and 2 unchanged.
        // They are filled in only when the caller left them unset.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$itemsIndexed) ? 4 : 2;
        }
        // Same scheme for the index, using mask 48, with 32 for changed and 16 for unchanged.
        if (($changed & 48) == 0) {
            $changed |= $composer.changed(index) ? 32 : 16;
        }
        // The body runs when ($changed & 147) != 146. For example, scope unchanged (2) plus index
        // unchanged (16) plus 128 gives 146, so the row is skipped unless bit 1, passed as the
        // second argument, makes shouldExecute force it.
        if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, $changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // get throws IndexOutOfBoundsException if index is past the end of shortcuts.
            QuickShortcutModel shortcut = (QuickShortcutModel) this.shortcuts.get(index);
            $composer.startReplaceGroup(1898355009);
            // The last-row test uses the view model's quick shortcut list, not shortcuts, so the
            // bottom-row flag depends on that list's length.
            boolean isLastIndex = index == ListUtils2.lastIndex(this.viewModel.getQuickShortcutList());
            PremiumActions baseActivity = this.onItemClick;
            CupBoxClickAction cupBoxClick = this.onItemDelete;
            WMApplication wMApplication = this.application;
            long j = this.accentColor;
            String str = this.title;
            View view = this.anchorView;
            Composer composer = $composer;
            LockStateHolder lockStateHolder = viewModel;

            // index == 0 is the first-row flag and isLastIndex the last-row flag. The content
            // lambda is remembered under a fixed key, so recomposition reuses it instead of
            // building a new one.
            RoundedCellBoxKt.BorderCardItemWrapperWithBg_VPs4NlI(null, 0L, index == 0, isLastIndex, 0.0f, 0L, ComposableLambdaKt.rememberComposableLambda(446484417, true, new QuickShortcutViewContent(shortcut, wMApplication, j, str, view, baseActivity,
                    isLastIndex, lockStateHolder, cupBoxClick), $composer, 54), $composer, 1572864, 51);
            // Closes the replace group opened before the card, so the group stays balanced on both
            // return paths below.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // A skipped row keeps the output it produced last time.
        $composer.skipToGroupEnd();
    }
}

/*
 * Builds the add-drink row of the active other-drink list as Compose content. The lazy-list entry
 * forwards to a body that checks whether any drink in the list has an id of nonzero length. It
 * then wraps an OtherDrinkRowContent lambda, built from the view model, app, title colour and add
 * callback, in a bordered card. The public addOtherDrinkRow entry draws a setting row whose click
 * runs that callback. Both bodies follow Compose's skip protocol: when the change bits allow, they
 * call skipToGroupEnd instead of emitting again, and each returns the Unit singleton.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class ActiveOtherDrinkListViewKt {

    /**
     * Public entry for the row content; forwards every argument unchanged to addOtherDrinkRowBody.
     */
    public static UnitSingleton addOtherDrinkRow(WaterSettingsViewModel viewModel, WMApplication app, long titleColor, Function0 onAddDrinkTap, Composer composer, int i) {
        return addOtherDrinkRowBody(viewModel, app, titleColor, onAddDrinkTap, composer, i);
    }

    private static UnitSingleton activeOtherDrinkListViewItemBody(final List list, final WaterSettingsViewModel viewModel, final WMApplication app, final long titleColor, final Function0 onAddDrinkTap, LazyItemScope item, Composer composer, int i) {
        // The body runs when (i & 17) != 16, that is, unless bit 4 is set while bit 0 is clear.
        // For i = 16 it goes to the skip branch; for i = 0 or i = 17 it runs, and shouldExecute
        // still weighs bit 0.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2031679323, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.subViews.activeOtherDrinkListView.<anonymous> (OtherDrinkListView.kt:113)");
            }
            // true when at least one drink has a non-empty unique id
            boolean z = true;
            // An empty list goes straight to false. Otherwise the loop stops at the first drink
            // whose id has nonzero length. Example: ids of lengths 0 then 3 scan past the first
            // and break on the second, leaving z true. Ids all of length 0 run out the iterator
            // and set z false.
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = false;
                        break;
                    }
                    if (((OtherDrinkModel) it.next()).getUniqueId().length() > 0) {
                        break;
                    }
                }
            } else {
                z = false;
            }
            // The negated flag is the wrapper's third argument, so it is true only when no drink
            // has an id, including the empty list. rememberComposableLambda keeps one lambda
            // instance for this key in the composition instead of building a new one each pass.
            RoundedCellBoxKt.BorderCardItemWrapperWithBg_VPs4NlI(null, 0L, !z, true, 0.0f, 0L, ComposableLambdaKt.rememberComposableLambda(-1194537597, true, new OtherDrinkRowContent(viewModel, app, titleColor, onAddDrinkTap), composer, 54), composer, 1575936, 51);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped group: Compose keeps what this item emitted last time.
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static UnitSingleton addOtherDrinkRowBody(final WaterSettingsViewModel viewModel, final WMApplication app, final long titleColor, final Function0 onAddDrinkTap, Composer composer, int i) {
        // Same skip protocol with mask 3: the body runs unless the low two bits of i equal 2.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1194537597, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.subViews.activeOtherDrinkListView.<anonymous>.<anonymous> (OtherDrinkListView.kt:117)");
            }
            // The row shows SettingRowType.None when the view model's otherDrinkTypeFlag holds
            // true, and LockView otherwise. The cast assumes that state always holds a Boolean.
            SettingRowType rowType = ((Boolean) viewModel.otherDrinkTypeFlag.getValue()).booleanValue() ? SettingRowType.None : SettingRowType.LockView;
            String title = StringResources_androidKt.stringResource(StringResourceIds.ADD, composer, 0);
            Typeface typeface = FontLoader.getFont(app, FontRes.rounded_regular);
            // The click handler is stored in the composition. It is rebuilt only when
            // onAddDrinkTap changes or nothing has been stored yet (the Empty sentinel), so
            // recompositions reuse one TapHandler.
            boolean changed = composer.changed(onAddDrinkTap);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new TapHandler(onAddDrinkTap, 24);
                composer.updateRememberedValue(onClick);
            }
            // titleColor goes in twice, once among the row settings and again beside the title.
            // The trailing integer arguments are the bit masks Compose's calling convention uses
            // for defaults and change tracking.
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, rowType, app, null, false, null, 0, 0L, null, false, titleColor, 0, null, null, 0, false, 0L, 0L, null, null, 0, null, 0L, 0, (Function0) onClick, null, false, 0, 0, title, titleColor, 0, false, false, null, null, typeface, 0, null, null, composer, 0, 0, 0, 384, 520092665, 477);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Entry used by the lazy list item; forwards to the item body, passing the ActionRunner2 where
     * a Function0 is expected.
     */
    public static UnitSingleton activeOtherDrinkListViewItem$lambda$1$lambda$0(List list, WaterSettingsViewModel viewModel, WMApplication app, long titleColor, ActionRunner2 onAddDrinkTap, LazyItemScope item, Composer composer, int i) {
        return activeOtherDrinkListViewItemBody(list, viewModel, app, titleColor, onAddDrinkTap, item, composer, i);
    }
}

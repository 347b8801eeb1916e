/*
 * Composable body that draws one reminder setting row. It shows a text cell with the row type's
 * title and the row's value, followed by a divider when showDivider is nonzero. The click action
 * is a remembered IndexedTripleCallback over the view, row and navigator, rebuilt only when one of
 * those instances changes. When the composer allows skipping, the whole group is skipped.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReminderSettingRowComposable implements Function2 {
    public final long color;
    public final WMApplication app;
    public final int showDivider;
    public final SettingRowModel row;
    public final View view;
    public final Navigator rowListener;

    public ReminderSettingRowComposable(SettingRowModel settingRowModel, WMApplication wMApplication, long j, View view, Navigator navigator, int i) {
        this.row = settingRowModel;
        this.app = wMApplication;
        this.color = j;
        this.view = view;
        this.rowListener = navigator;
        this.showDivider = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the integer flags and returns the shared unit value that Function2 callers
        // expect.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Runs the body when the low two bits of i differ from 2 or when the composer demands
        // execution. Otherwise skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(551771135, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.subViews.reminderSettingView.<anonymous>.<anonymous> (ReminderSettingView.kt:43)");
            }
            SettingRowType rowType = SettingRowType.Text;
            String title = row.getRowType().getTitle();
            app.getClass();
            // Both typefaces use rounded_regular. Each is null-checked before it is passed to the
            // cell.
            Typeface typeface = FontLoader.getFont(app, FontRes.rounded_regular);
            typeface.getClass();
            long valueColor = ColorResources_androidKt.colorResource(ColorRes.dark_grey_subheader, composer, 0);
            Typeface secondTypeface = FontLoader.getFont(app, FontRes.rounded_regular);
            secondTypeface.getClass();
            String value = row.getValue();
            // The non-short-circuit | runs all three changedInstance checks, so the composer
            // records each slot even after an earlier one reports a change.
            boolean changed = composer.changedInstance(view) | composer.changedInstance(row);
            boolean invalid = changed | composer.changedInstance(rowListener);
            Object remembered = composer.rememberedValue();
            // Rebuild the click action only when one of its captured values changes
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new IndexedTripleCallback(6, view, row, rowListener);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // The trailing integers are the composer's change and default bit masks for this long
            // parameter list. Adding or moving an argument means adjusting them.
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, rowType, this.app, null, false, null, 0, 0L, null, false, this.color, 0, null, null, 0, false, 0L, 0L, null, null, 0, value, valueColor, 0, onClick, null, false, 0, 0, title, 0L, 0, false, false, null, secondTypeface, typeface, 0, null, null, composer, 48, 0, 0, 0, 1587543033, 463);
            // Each branch opens a replace group with its own key, so the composer keeps the
            // divider and no-divider cases apart when showDivider changes.
            if (showDivider != 0) {
                composer.startReplaceGroup(975153430);
                DividerViewKt.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(975196675);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

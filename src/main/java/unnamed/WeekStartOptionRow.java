/*
 * A composable lambda that draws one option row for choosing the week start. The row is a Compose
 * column holding a setting cell that shows the option's localized name in the rounded regular
 * font. The cell shows a check mark when the view model's selected value equals the option's raw
 * value, and a divider is added below it when requested. The click action is remembered across
 * recompositions and rebuilt only when the root view, view model or option ordinal changes. The
 * generic two-argument invoke unboxes the composer and the change flags, draws the row and returns
 * Unit.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class WeekStartOptionRow implements TwoArgFunction {
    public final WMApplication app;
    public final WeekStartEntryProvider option;
    /**
     * Passed unchanged to the setting cell as its row color argument.
     */
    public final long rowColor;
    public final View rootView;
    /**
     * Decides whether a divider follows the cell, for example so the last row can omit it.
     */
    public final boolean showDivider;
    public final WeekStartViewModel viewModel;

    public WeekStartOptionRow(WeekStartViewModel weekStartViewModel, WeekStartEntryProvider weekStartEntryProvider, WMApplication wMApplication, long j, View view, boolean z) {
        this.viewModel = weekStartViewModel;
        this.option = weekStartEntryProvider;
        this.app = wMApplication;
        this.rowColor = j;
        this.rootView = view;
        this.showDivider = z;
    }

    public final void invoke(Composer composer, int i) {
        // Runs the body unless the low two bits of the change flags equal 2. For example, i=2
        // gives (2&3)=2, which leaves the decision to the composer and allows a skip. When the
        // body is skipped, skipToGroupEnd keeps the slot table consistent.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Tracing is opened only when a trace is active, and it is closed by the matching
            // check at the end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1421427268, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.weekStart.subViews.WeekStartInitView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeekStartInitView.kt:89)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Lays children out top to bottom, aligned to the start edge.
            MeasurePolicy measurePolicyV = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A missing applier is reported through Compose's invalid-applier error before any
            // node is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            // The measure policy, composition locals, key hash and modifier must all be set on the
            // node before its children are emitted.
            GeneratedUtils.setMeasurePolicyAndLocals(companion2, composerConstructor_impl, measurePolicyV, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, GeneratedUtils.setCompositeKeyHash(companion2, composerConstructor_impl, hashCode, composerConstructor_impl));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            WeekStartViewModel weekStartViewModel = this.viewModel;
            SettingRowType settingRowType = SettingRowType.None;
            // Selecting the row type: if the selected value is 1 and this option's raw value is 1,
            // the row shows a check mark; otherwise it shows none.
            if (weekStartViewModel.getSelectedValue() == this.option.getRawValue()) {
                settingRowType = SettingRowType.CheckMark;
            }
            SettingRowType settingRowType2 = settingRowType;
            String localizedString$app = this.option.getLocalizedString$app();
            WMApplication wMApplication = this.app;
            wMApplication.getClass();
            // The typeface is loaded on every execution, and the following getClass call throws if
            // it comes back null.
            Typeface typefaceB = FontLoader.loadTypeface(wMApplication, FontRes.rounded_regular);
            typefaceB.getClass();
            // The bitwise OR makes every changed check run on each composition, so each recorded
            // input stays in its slot.
            boolean zChangedInstance = composer.changedInstance(this.rootView) | composer.changedInstance(this.viewModel) | composer.changed(this.option.ordinal());
            Object objRememberedValue = composer.rememberedValue();
            // The click action is rebuilt when an input changed or when nothing has been
            // remembered yet, and it is then stored for later recompositions.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ShortcutClickAction(8, this.rootView, this.viewModel, this.option);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            // Most arguments are left at their defaults. The row type, app, row color, click
            // action, label text and typeface are the values passed in.
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, settingRowType2, this.app, null, false, null, 0, 0L, null, false, this.rowColor, 0, null, null, 0, false, 0L, 0L, null, null, 0, null, 0L, 0, function0, null, false, 0, 0, localizedString$app, 0L, 0, false, false, null, null, typefaceB, 0, null, null, composer, 0, 0, 0, 384, 1593834489, 477);
            if (this.showDivider) {
                // Each branch opens and closes its own keyed group, so Compose can tell the
                // divider-present state from the divider-absent state when showDivider changes.
                composer.startReplaceGroup(-503485217);
                HealthConnectViews.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-503403532);
                composer.endReplaceGroup();
            }
            // Closes the column node started by startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return UnitSingleton.INSTANCE;
    }
}

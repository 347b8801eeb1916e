/*
 * Draws one row of the caffeine source list: a column node holding a setting row cell with the
 * source's name and caffeine amount, followed by a divider unless the row is the last one in the
 * view model's list. The constructor captures every value the row needs, and the generic
 * two-argument invoke unboxes the composer and change flags before handing them to the typed
 * invoke. The click handler is a remembered CaffeineRowClickLambda, rebuilt only when one of the
 * objects it captures changes.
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
import androidx.compose.ui.res.ColorResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel;

import kotlin.jvm.functions.Function0;

/**
 * Compose calls this as a two-argument function: a Composer plus an int of change flags.
 */
public final class CaffeineSourceRowView implements BinaryFunction {
    public final WMApplication application;
    public final CaffeineSearchViewModel viewModel;
    public final CaffeineModel caffeineModel;
    public final long color;
    public final int index;
    public final View view;
    public final SourceListController listController;
    public final BinaryFunction onSourceSelected;

    public CaffeineSourceRowView(WMApplication application, CaffeineSearchViewModel viewModel, CaffeineModel caffeineModel, long color, View view, SourceListController listController, BinaryFunction onSourceSelected, int index) {
        this.application = application;
        this.viewModel = viewModel;
        this.caffeineModel = caffeineModel;
        this.color = color;
        this.view = view;
        this.listController = listController;
        this.onSourceSelected = onSourceSelected;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument arrives boxed; intValue recovers the change-flag bits used by the
        // skip check below.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When shouldExecute returns false, the else branch calls skipToGroupEnd, and the row
        // keeps what it emitted last time instead of recomposing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(469291714, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineSource.subViews.CaffeineSourceListView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CaffeineSourceListView.kt:76)");
            }
            // Fields are copied into locals once, so the rest of the body reads plain locals
            // rather than this.
            Modifier.Companion companion = Modifier.Companion_2;
            WMApplication wMApplication = this.application;
            CaffeineSearchViewModel caffeineSearchViewModel = this.viewModel;
            CaffeineModel caffeineModel = this.caffeineModel;
            long rowColor = this.color;
            View view = this.view;
            SourceListController sourceListController = this.listController;
            BinaryFunction onSelected = this.onSourceSelected;
            int rowIndex = this.index;
            // The column stacks its children from the top and aligns them to the start edge; here
            // the children are the row cell and, for every row but the last, a divider.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
            Function0 constructor = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new layout node is created only while the composer is inserting (first
            // composition); on later passes useNode reuses the existing one, which endNode closes
            // further down.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            // The measure policy, composition locals, key hash and materialized modifier are
            // written into the node through the updater before any child is emitted.
            GeneratedUtils.setComposeNode(companion2, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, GeneratedUtils.initUpdater(companion2, nodeComposer, currentCompositeKeyHash, nodeComposer));
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            int rounded_regular = FontIds.rounded_regular;
            SettingRowType rowType = SettingRowType.Text;
            // The same font is loaded twice, once for each font parameter of the cell. Each
            // getClass call throws NullPointerException if the lookup returned null, so a missing
            // font fails here rather than inside the cell.
            Typeface regularTypeface = FontLoader.getFont(wMApplication, rounded_regular);
            regularTypeface.getClass();
            Typeface regularTypeface2 = FontLoader.getFont(wMApplication, FontIds.rounded_regular);
            regularTypeface2.getClass();
            // In decimal mode the value goes through the view model's two-digit formatter.
            // Otherwise the int cast truncates it: 95.7 becomes "95 mg".
            String caffeineText = String.valueOf(caffeineSearchViewModel.decimalValue ? caffeineSearchViewModel.getTwoDigitDecimalFormat().format(caffeineModel.getCaffeineValue()) : Integer.valueOf((int) caffeineModel.getCaffeineValue())) + " mg";
            String name = caffeineModel.getName();
            long colorResource = ColorResources_androidKt.colorResource(ColorIds.dark_grey_subheader, composer, 0);
            // The single | operators make every changed call run on every pass, whatever the
            // earlier results, so the composer reads its slots in the same order each time. Any
            // true result forces a new click lambda.
            boolean changedInstance = composer.changedInstance(view) | composer.changedInstance(caffeineSearchViewModel) | composer.changedInstance(caffeineModel) | composer.changedInstance(sourceListController) | composer.changed(onSelected);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new CaffeineRowClickLambda(view, caffeineSearchViewModel, caffeineModel, sourceListController, onSelected, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // Passes name, caffeineText, the dark grey subheader color, rowColor, the remembered
            // click lambda and both typefaces; most other arguments are left as zero, null or
            // false.
            SettingRowCells.SettingRowCellView_tVF8SF8(null, rowType, wMApplication, null, false, null, 0, 0L, null, false, rowColor, 0, null, null, 0, false, 0L, 0L, null, null, 0, caffeineText, colorResource, 0, (Function0) rememberedValue, null, false, 0, 0, name, 0L, 0, false, false, null, regularTypeface2, regularTypeface, 0, null, null, composer, 48, 0, 0, 384, 1587543033, 461);
            // The last index is read from the view model's current list, so with four sources rows
            // 0 to 2 get a divider and row 3 does not.
            if (rowIndex != ArrayUtils.lastIndex(caffeineSearchViewModel.getCaffeineSourceList())) {
                // Each branch opens its own replace group, so the divider's slots stay apart from
                // the empty branch when a row stops or starts being last.
                composer.startReplaceGroup(-1917257895);
                AlarmPermissionComposables.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1917199274);
                composer.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode; the divider above is emitted
            // inside it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}

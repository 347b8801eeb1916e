/*
 * Builds the composable content for one active-shortcut entry in a settings list: a column holding
 * one row cell and, unless hideDivider is set, a divider below it. The generic two-argument invoke
 * unboxes its arguments and forwards them to the typed invoke. The typed invoke either skips the
 * group or emits a column layout node, fills the row with the shortcut's labels, font, icons and
 * tint, and closes the node. The click handler given to the row is stored in composer memory and
 * rebuilt only when the view, handler, shortcut, listener or position changes.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.ActiveShortcutsModel;

import kotlin.jvm.functions.Function0;

public final class ActiveShortcutContent implements Callback2 {

    public final View view;
    public final WMApplication app;
    public final LockStateHolder handler;
    public final PremiumActions listener;
    public final int position;
    public final boolean hideDivider;
    public final String label;
    /**
     * Packed colour value, passed in two of the row's argument positions.
     */
    public final long tint;
    public final ActiveShortcutsModel shortcut;

    /**
     * Adapter for the generic callback: the second argument must be a Number carrying the change
     * flags. The typed overload does the work, and UnitValue.INSTANCE is returned as the result.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return UnitValue.INSTANCE;
    }

    public ActiveShortcutContent(
        ActiveShortcutsModel shortcut,
        WMApplication app,
        long tint,
        String label,
        View view,
        LockStateHolder handler,
        PremiumActions listener,
        int position,
        boolean hideDivider
    ) {
        this.shortcut = shortcut;
        this.app = app;
        this.tint = tint;
        this.label = label;
        this.view = view;
        this.handler = handler;
        this.listener = listener;
        this.position = position;
        this.hideDivider = hideDivider;
    }

    public final void invoke(Composer composer, int i) {
        // Bits 0-1 of i carry the change state, and the value 2 marks a call whose inputs did not
        // change, which lets shouldExecute skip the body. When the body is skipped, skipToGroupEnd
        // in the else branch moves the composer past everything this group recorded before.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1207789299, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.subViews.activeShortcutView.<anonymous>.<anonymous> (ActiveShortcutView.kt:37)");
            }
            Modifier.Companion companion = Modifier.Companion_2;
            // Column arrangement: children are stacked from the top and aligned to the start edge.
            MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0);

            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0 constructor = nodeCompanion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier reports the error
            // before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // On first composition (inserting) a new node is built from the constructor; on
            // recomposition the existing node is reused. This start must be paired with the
            // endNode call after the children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // Writes the measure policy, composition locals, composite key hash and modifier onto
            // the node before any child is emitted.
            Composer constructor_impl = Updater.constructor_impl(composer);
            GeneratedUtils.setComposeNode(nodeCompanion, constructor_impl, rememberColumnMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materializeModifier, GeneratedUtils.initUpdater(nodeCompanion, constructor_impl, currentCompositeKeyHashCode, constructor_impl));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            CellRowType rowType = CellRowType.None;
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(ThemeKt.getDpValue(8, composer, 6));
            long white = ColorResources_androidKt.colorResource(ColorResources.white, composer, 0);
            int droplet = DrawableIds.droplet;
            ActiveShortcutsModel shortcut = this.shortcut;
            // The short label is wrapped in single quotes, so a short label of Water is shown as
            // 'Water'.
            String shortLabel = StringHelper.concat("'", shortcut.getShortLabel(), "'");
            String longLabel = shortcut.getLongLabel();
            WMApplication app = this.app;
            Typeface typeface = FontLoader.getFont(app, FontIds.rounded_regular);
            int deleteIcon = DrawableIds.ic_delete;

            // Rebuild the click handler only when one of its inputs changes
            View view = this.view;
            // The change checks are joined with the non-short-circuit | so that every
            // changedInstance and changed call runs. Each call reads and stores its own slot, and
            // skipping some of them would shift the slots read on later compositions.
            boolean viewChanged = composer.changedInstance(view);
            LockStateHolder handler = this.handler;
            boolean handlerChanged = viewChanged | composer.changedInstance(handler) | composer.changedInstance(shortcut);
            PremiumActions listener = this.listener;
            boolean listenerChanged = handlerChanged | composer.changedInstance(listener);
            int position = this.position;
            boolean inputsChanged = listenerChanged | composer.changed(position);
            Object remembered = composer.rememberedValue();
            // Empty means nothing has been stored yet, which is the first composition. Otherwise
            // the stored ShortcutRowClick is reused as long as no input changed.
            if (inputsChanged || remembered == Composer.Companion_2.getEmpty()) {
                ShortcutRowClick click = new ShortcutRowClick(view, handler, shortcut, listener, position);
                composer.updateRememberedValue(click);
                remembered = click;
            }
            Function0 onClick = (Function0) remembered;
            long tint = this.tint;

            // Most arguments are left null, 0 or false. The trailing integers are the change and
            // default bit masks the callee expects, so adding or moving an argument means updating
            // those masks together with it.
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, rowType, app, null, true, null, deleteIcon, tint, null, true, tint, droplet, label,
                    shape, 0, true, white, 0L, longLabel, null, 0, null, 0L, 0, onClick, null, false, 0, 0, shortLabel,
                    0L, 0, false, false, null, null, typeface, 0, null, null, composer, 805330992, 196608, 0, 384,
                    1593458985, 477);
            // Each branch opens a replace group with its own key. Flipping hideDivider therefore
            // replaces the group's content, instead of matching the divider against an empty
            // group.
            if (hideDivider) {
                composer.startReplaceGroup(1742047641);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1741996708);
                HealthConnectViews.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
                composer.endReplaceGroup();
            }

            // Closes the column node opened by startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

}

/*
 * Compose content for one quick-shortcut setting. It emits a Column node that holds a setting row
 * for the shortcut and a divider. When showLockRow is set, it adds a second row for logging a
 * drink, whose row type follows the lock state. The generic invoke unboxes the composer and change
 * flags, forwards them to the typed invoke, and returns UnitValue. Both click handlers are kept in
 * the composition's remembered slots and are rebuilt only when one of their captured inputs
 * changes.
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
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.QuickShortcutModel;

import kotlin.jvm.functions.Function0;

public final class QuickShortcutViewContent implements SuspendFunction2 {
    public final View $view;
    public final boolean $showLockRow;
    public final QuickShortcutModel $shortcut;
    public final WMApplication $app;
    public final long $tintColor;
    public final String $subtitle;
    public final PremiumActions $handler;
    public final LockStateHolder $lockState;
    public final CupBoxClickAction $drinkLogger;

    public QuickShortcutViewContent(QuickShortcutModel shortcut, WMApplication app, long tintColor, String subtitle, View view, PremiumActions handler, boolean showLockRow, LockStateHolder lockState, CupBoxClickAction drinkLogger) {
        this.$shortcut = shortcut;
        this.$app = app;
        this.$tintColor = tintColor;
        this.$subtitle = subtitle;
        this.$view = view;
        this.$handler = handler;
        this.$showLockRow = showLockRow;
        this.$lockState = lockState;
        this.$drinkLogger = drinkLogger;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the change flags equal 2, the composer may skip the body, and
        // skipToGroupEnd then keeps the previous output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(446484417, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.subViews.quickShortcutView.<anonymous>.<anonymous> (QuickShortcutView.kt:44)");
            }
            Modifier modifier = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = uiNodeCompanion.getConstructor();
            // A missing applier is reported through invalidApplier before any node is emitted.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the constructor; on
            // recomposition the existing node is reused. endNode at the end closes this node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, composite key hash and materialized modifier
            // are written onto the Column node, so both rows become its children.
            Composer nodeComposer = Updater.constructor_impl(composer);
            GeneratedUtils.setComposeNode(uiNodeCompanion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, GeneratedUtils.setCompositeKeyHash(uiNodeCompanion, nodeComposer, currentCompositeKeyHash, nodeComposer));
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            SettingRowType settingRowType = SettingRowType.None;
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(ThemeKt.getDpValue(8, composer, 6));
            long colorResource = ColorResources_androidKt.colorResource(ColorResources.white, composer, 0);
            int droplet = Drawables.droplet;
            String shortLabel = this.$shortcut.getShortLabel();
            WMApplication app = this.$app;
            // getClass serves as a null check here: a null app throws NullPointerException before
            // the font loads. The same applies to the typeface below.
            app.getClass();
            Typeface typeface = FontLoader.loadFont(app, FontRes.rounded_regular);
            typeface.getClass();
            // The bitwise OR, rather than ||, makes every changedInstance call run, so each
            // input's value is recorded even when an earlier one already changed.
            boolean shortcutInputsChanged = composer.changedInstance(this.$view) | composer.changedInstance(this.$handler) | composer.changedInstance(this.$shortcut);
            Object shortcutClick = composer.rememberedValue();
            // The Empty sentinel means nothing has been stored yet. In that case, or after a
            // changed input, a fresh click lambda over view, handler and shortcut replaces the
            // stored one.
            if (shortcutInputsChanged || shortcutClick == Composer.Companion.getEmpty()) {
                shortcutClick = new IndexedLambda(5, this.$view, this.$handler, this.$shortcut);
                composer.updateRememberedValue(shortcutClick);
            }
            // The shortcut row uses the tint colour, droplet icon, subtitle, an 8-dp rounded
            // shape, white colour, the shortcut's short label, the loaded font and the remembered
            // click.
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, settingRowType, app, null, false, null, 0, 0L, null, false,
                    this.$tintColor, droplet, this.$subtitle, roundedCornerShape, 0, true, colorResource, 0L, null, null, 0,
                    null, 0L, 0, (Function0) shortcutClick, null, false, 0, 0, shortLabel, 0L, 0, true, false, null, null,
                    typeface, 0, null, null, composer, 48, 196608, 0, 384, 1593721849, 477);
            HealthConnectViews.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
            // Each branch opens a replace group with its own key, and the else branch emits an
            // empty one. This keeps the group structure distinct when showLockRow flips.
            if (this.$showLockRow) {
                composer.startReplaceGroup(1618085776);
                LockStateHolder lockState = this.$lockState;
                // When isUnlocked holds true, the row uses the plain None type; otherwise it uses
                // LockView.
                SettingRowType lockRowType = ((Boolean) lockState.isUnlocked.getValue()).booleanValue() ? settingRowType : SettingRowType.LockView;
                RoundedCornerShape roundedCornerShape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(ThemeKt.getDpValue(8, composer, 6));
                long colorResource2 = ColorResources_androidKt.colorResource(ColorResources.white, composer, 0);
                int droplet2 = Drawables.droplet;
                String str = StringResources_androidKt.stringResource(StringResourceIds.str_log_drink, composer, 0);
                Typeface typeface2 = FontLoader.loadFont(app, FontRes.rounded_regular);
                typeface2.getClass();
                // This row is rebuilt when view, lockState, drinkLogger or handler changes. It
                // reuses the subtitle and tint of the shortcut row, with the log-drink string as
                // its label.
                boolean viewOrLockChanged = composer.changedInstance(this.$view) | composer.changedInstance(lockState);
                CupBoxClickAction drinkLogger = this.$drinkLogger;
                boolean logInputsChanged = composer.changed(drinkLogger) | viewOrLockChanged | composer.changedInstance(this.$handler);
                Object rememberedValue = composer.rememberedValue();
                if (logInputsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    DrinkLogClickAction logClick = new DrinkLogClickAction(this.$view, lockState, drinkLogger, this.$handler, 2);
                    composer.updateRememberedValue(logClick);
                    rememberedValue = logClick;
                }
                SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, lockRowType, app, null, false, null, 0, 0L, null, false,
                        this.$tintColor, droplet2, this.$subtitle, roundedCornerShape2, 0, true, colorResource2, 0L, null,
                        null, 0, null, 0L, 0, (Function0) rememberedValue, null, false, 0, 0, str, 0L, 0, true, false, null,
                        null, typeface2, 0, null, null, composer, 0, 196608, 0, 384, 1593721849, 477);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1619298155);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

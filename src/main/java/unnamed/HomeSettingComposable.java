/*
 * Compose content for one entry of a home-screen settings list, run as a Function2 lambda. When
 * visible, it opens a Column layout node and fills it with one of two views. The choice depends on
 * whether the item's feature is Layout. A divider follows unless the entry is the last one. When
 * hidden, it emits an empty group. When the composer allows skipping, the previous output is
 * reused instead.
 */
package unnamed;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeSettingComposable
implements Function2 {
    /**
     * When false, only an empty replace group is emitted and nothing is drawn.
     */
    public final boolean visible;
    public final HomeMenuItem item;
    public final WMApplication application;
    public final PremiumActions premiumActions;
    public final HomeScreenSettingsViewModel reminderViewModel;
    public final long color;
    public final View view;
    /**
     * Position of this entry. The divider is emitted only when it differs from lastIndex.
     */
    public final int index;
    public final int lastIndex;

    public HomeSettingComposable(boolean visible, HomeMenuItem item, WMApplication application, PremiumActions premiumActions, HomeScreenSettingsViewModel reminderViewModel, long color, View view, int index, int lastIndex) {
        this.visible = visible;
        this.item = item;
        this.application = application;
        this.premiumActions = premiumActions;
        this.reminderViewModel = reminderViewModel;
        this.color = color;
        this.view = view;
        this.index = index;
        this.lastIndex = lastIndex;
    }

    /**
     * Generic Function2 entry point. It unboxes the change flags, forwards them to the typed
     * invoke and returns Unit, as a Kotlin lambda must.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Low two bits of changed equal to 2 mark the call as skippable. When shouldExecute
        // returns false, control drops to skipToGroupEnd at the bottom.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active. This start is matched by
                // traceEventEnd before the method returns.
                ComposerKt.traceEventStart(-612619432, changed, -1, "com.example.waterminder.screen.settings.subScreens.homeScreen.subViews.HomeScreenSettingInitView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenSettingInitView.kt:120)");
            }
            if (this.visible) {
                // Each branch opens and closes its own replace group with a distinct key, so the
                // composer can tell the visible and hidden shapes apart across recompositions.
                composer.startReplaceGroup(-1229351862);
                Modifier.Companion modifierCompanion = Modifier.Companion_2;
                // Column measure policy: children stack from the top and align to the start edge.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0);
                int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
                Function0 constructor = nodeCompanion.getConstructor();
                // A layout node can only be built under an applier, and invalidApplier raises an
                // error otherwise.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Opens the layout node: a new one is created while inserting, otherwise the
                // existing node is reused. endNode below closes it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // Writes the measure policy, composition locals, composite key hash and
                // materialized modifier into the node.
                Composer updater = Updater.constructor_impl(composer);
                GeneratedUtils.setComposeNode(nodeCompanion, updater, measurePolicy, updater, localMap);
                Updater.set_impl(updater, modifier, GeneratedUtils.initUpdater(nodeCompanion, updater, compositeKeyHash, updater));
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                HomeMenuItem item = this.item;
                HomeFeature menuEnum = item.getMenuEnum();
                HomeFeature layoutFeature = HomeFeature.Layout;
                PremiumActions premiumActions = this.premiumActions;
                HomeScreenSettingsViewModel reminderViewModel = this.reminderViewModel;
                long color = this.color;
                View view = this.view;
                // Any feature other than Layout gets HomeLayoutMenuView with the item and
                // application. The Layout feature gets HomeLayoutTypeView, which receives neither.
                if (menuEnum != layoutFeature) {
                    composer.startReplaceGroup(-2099017821);
                    HomeLayoutMenuViewKt.HomeLayoutMenuView_yrwZFoE(this.application, premiumActions, reminderViewModel, item, color, view, composer, 24576);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-2098423117);
                    HomeLayoutTypeViewKt.HomeLayoutTypeView_FNF3uiM(premiumActions, reminderViewModel, color, view, composer, 384);
                    composer.endReplaceGroup();
                }
                // a divider after every entry except the last one
                if (this.index != this.lastIndex) {
                    // Example: with four entries lastIndex is 3, so entries 0, 1 and 2 get a
                    // divider and entry 3 does not.
                    composer.startReplaceGroup(-2097908052);
                    AlarmPermissionComposables.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
                    composer.endReplaceGroup();
                } else {
                    // The empty group under its own key records that no divider was emitted, so a
                    // later switch between the two cases replaces the right group.
                    composer.startReplaceGroup(-2097803303);
                    composer.endReplaceGroup();
                }
                // Closes the column node and then the visible branch's group, in reverse order of
                // opening.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // The hidden case still occupies a keyed group, so turning visibility off removes
                // the column in place.
                composer.startReplaceGroup(-1227937270);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // Skipping is allowed, so the content emitted for this group last time is kept as it is.
        composer.skipToGroupEnd();
    }
}

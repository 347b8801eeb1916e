/*
 * Composable lambda that lays out one section item in a column, puts a divider before it for every
 * index above zero, and passes the item's content to the captured section function. It follows the
 * usual node protocol: decide whether to execute, build or reuse a layout node, and set its
 * measure policy, locals, key hash and modifier. It then emits the children and closes the node.
 */
package unnamed;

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

import kotlin.jvm.functions.Function0;

public final class DividedSectionContent implements SuspendFunction2 {
    public final int $index;
    public final SuspendFunction3 $section;
    public final Object $item;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Object-typed entry point unboxes the changed flags and always returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return UnitSingleton.INSTANCE;
    }

    public DividedSectionContent(int index, SuspendFunction3 section, Object item) {
        this.$index = index;
        this.$section = section;
        this.$item = item;
    }

    public final void invoke(Composer composer, int changed) {
        // When the two low bits of changed equal 2, the composer may report nothing to redo, and
        // the whole group is skipped through skipToGroupEnd below.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1949702174, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding.subViews.migrationSection.<anonymous>.<anonymous> (NutrientOnboardingPages.kt:307)");
            }
            Modifier.Companion companion = Modifier.Companion_2;
            Arrangement.HorizontalOrVertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion2 = Alignment.Companion_2;
            // Column policy with top arrangement and start alignment, so children stack from the
            // top, aligned to the start edge.
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, companion2.getStart(), composer, 0);
            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion_2;
            Function0 constructor = companion3.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is created from the UI node constructor; on
            // recomposition the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            ComposeNodeSetters.setMeasurePolicyAndLocals(companion3, composerConstructor_impl, measurePolicyColumnMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeNodeSetters.setCompositeKeyHash(companion3, composerConstructor_impl, currentCompositeKeyHashCode, composerConstructor_impl));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The two branches use distinct replace-group keys so the composer can tell the
            // divider and no-divider shapes apart. For example, index 0 shows no divider, while
            // index 1 and later show one above the item.
            if (this.$index > 0) {
                composer.startReplaceGroup(1263833537);
                HealthConnectViews.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
            } else {
                composer.startReplaceGroup(524146478);
            }
            composer.endReplaceGroup();
            Integer zero = 0;
            // The section receives the item with 0 as its changed flags, so it decides on its own
            // whether its inputs changed.
            this.$section.invoke(this.$item, composer, zero);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

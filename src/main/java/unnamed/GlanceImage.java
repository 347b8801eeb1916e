/*
 * Emits a Glance image node and checks image elements for a content description. Image_GCr5PR4
 * records which arguments changed, and skips when nothing changed and skipping is allowed.
 * Otherwise it fills in defaults, adds a semantics modifier when a description is given, creates
 * or reuses the node, and pushes the source, modifier, scale and tint into it through
 * ImageSetters. It then registers a lambda that reruns it with the same arguments.
 * isDescriptionMissing reads the description back from the semantics modifier found on an element.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import java.util.List;

public abstract class GlanceImage {
    /**
     * i2 carries the caller's change bits and i3 the default mask: 1 source, 2 description, 4
     * modifier, 8 scale, 16 tint. Each argument owns a 3-bit slot in i4, starting at bits 2, 16,
     * 128, 1024 and 8192.
     */
    public static final void Image_GCr5PR4(ImageSource imageSource, String str, ComposeModifier composeModifier, int i, TintFilter tintFilter, Composer composer, int i2, int i3) {
        TintFilter tintFilter2 = tintFilter;
        Composer restartComposer = composer.startRestartGroup(491792371);
        int i4;
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            int i5 = i2 & 8;
            i4 = (restartComposer.changed(imageSource) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        // A defaulted argument fills its whole slot, 48; otherwise, when the caller gave no bits,
        // the slot gets 32 if the value changed and 16 if not.
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 48) == 0) {
            i4 |= restartComposer.changed(str) ? 32 : 16;
        }
        int i8 = i3 & 4;
        ComposeModifier composeModifier2;
        if (i8 != 0) {
            i4 |= 384;
            composeModifier2 = composeModifier;
        } else if ((i2 & 384) == 0) {
            composeModifier2 = composeModifier;
            i4 |= restartComposer.changed(composeModifier) ? 256 : 128;
        } else {
            composeModifier2 = composeModifier;
        }
        int i9 = i3 & 8;
        if (i9 != 0) {
            i4 |= 3072;
        } else if ((i2 & 3072) == 0) {
            i4 |= restartComposer.changed(i) ? 2048 : 1024;
        }
        int i10 = i3 & 16;
        if (i10 != 0) {
            i4 |= 24576;
        } else if ((i2 & 24576) == 0) {
            int i11 = 32768 & i2;
            i4 |= restartComposer.changed(tintFilter) ? 16384 : 8192;
        }
        // The mask 9363 keeps bit 1 and the low bit of each slot. All five unchanged gives
        // 2|16|128|1024|8192 = 9362, so the call skips. If the description changed, its slot holds
        // 32 instead of 16, the masked value is 9346, and the body runs.
        if ((i4 & 9363) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are filled only when the body runs: the modifier becomes
            // ModifierFactory.DEFAULT, the scale becomes Fit, and the tint becomes null.
            if (i8 != 0) {
                composeModifier2 = ModifierFactory.DEFAULT;
            }
            if (i9 != 0) {
                i = ScaleMode.Companion.getFit_Ae3V0ko();
            }
            if (i10 != 0) {
                tintFilter2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(491792371, i4, -1, "androidx.glance.Image (Image.kt:153)");
            }
            restartComposer.startReplaceableGroup(135631275);
            ComposeModifier finalModifier;
            // With a description, the StringBoundLambda is remembered and rebuilt only when the
            // string changed or nothing was stored yet. It fills a fresh SemanticsConfig, which is
            // chained after the modifier. A null description leaves the modifier as given.
            if (str != null) {
                restartComposer.startReplaceableGroup(135633130);
                boolean changed = restartComposer.changed(str);
                Object objRememberedValue = restartComposer.rememberedValue();
                if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new StringBoundLambda(str, 4);
                    restartComposer.updateRememberedValue(objRememberedValue);
                }
                UnaryFunction semanticsAction = (UnaryFunction) objRememberedValue;
                restartComposer.endReplaceableGroup();
                SemanticsConfig semanticsConfig = new SemanticsConfig();
                semanticsAction.invoke(semanticsConfig);
                finalModifier = composeModifier2.then(new SemanticsModifier(semanticsConfig));
            } else {
                finalModifier = composeModifier2;
            }
            restartComposer.endReplaceableGroup();
            ImageNodeProvider imageNodeProvider = ImageNodeProvider.INSTANCE;
            restartComposer.startReplaceableGroup(-1115894518);
            restartComposer.startReplaceableGroup(1886828752);
            // The node can only be emitted under a NodeApplier; any other applier is reported
            // through invalidApplier.
            if (!(restartComposer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startNode();
            // On first insertion the node comes from NodeFactoryLambda; on recomposition the
            // existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(new NodeFactoryLambda(imageNodeProvider, 0));
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(restartComposer);
            // Updater.set applies each setter when inserting or when the value differs from the
            // stored one, so unchanged values are not pushed again.
            Updater.set_impl(updater, imageSource, ImageSetters.SET_PROVIDER);
            Updater.set_impl(updater, finalModifier, ImageSetters.SET_MODIFIER);
            Updater.set_impl(updater, new ScaleMode(i), ImageSetters.SET_SCALE);
            Updater.set_impl(updater, tintFilter2, ImageSetters.SET_FILTER);
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a restart scope is returned, it is given a lambda that recalls this function with
        // the possibly defaulted values and the original i2 and i3.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = restartComposer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ImageRestartLambda(imageSource, str, composeModifier2, i, tintFilter2, i2, i3, 0));
        }
    }

    /**
     * Folds the element's modifier from null with FOLD_SEMANTICS to find a semantics modifier,
     * then takes the first contentDescription entry. It reports missing when there is no semantics
     * modifier, no entry, or an empty string.
     */
    public static final boolean isDescriptionMissing(ImageElement imageElement) {
        String description;
        SemanticsModifier semanticsModifier = (SemanticsModifier) imageElement.getModifier().foldIn(null, ImageSetters.FOLD_SEMANTICS);
        SemanticsConfig configuration = semanticsModifier != null ? semanticsModifier.getConfiguration() : null;
        if (configuration != null) {
            SemanticsKey contentDescription = SemanticsProperties.INSTANCE.getContentDescription();
            List list = (List) configuration.props.get(contentDescription);
            description = list != null ? (String) list.get(0) : null;
        } else {
            description = null;
        }
        return description == null || description.length() == 0;
    }
}

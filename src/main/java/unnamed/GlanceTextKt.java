/*
 * Composable text element. It records which of its four parameters changed, and skips the body
 * when nothing changed and the composer allows skipping. Otherwise it fills in defaults for
 * omitted parameters, then creates or reuses a text node and writes text, modifier, style and max
 * lines into it. Finally it registers a lambda so the scope can rerun with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

public abstract class GlanceTextKt {
    public static final void Text(String text, ComposeModifier modifier, TextStyle style, int maxLines, Composer $composer, int $changed, int $default) {
        int $dirty;
        ComposeModifier modifier2 = modifier;
        TextStyle style2 = style;
        int maxLines2 = maxLines;
        // Group key for this call; the same key is reused for the trace event below.
        Composer composer = $composer.startRestartGroup(-192911377);
        // Each parameter owns a two-bit slot in $dirty (text 6, modifier 48, style 384, maxLines
        // 3072): the lower bit marks unchanged, the higher bit marks changed, and both are set
        // when the default is used.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composer.changed((Object) modifier2) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // Style is compared only when its default is not used; with the default the slot gets
            // 128, the unchanged bit.
            $dirty |= ($default & 4) == 0 && composer.changed(style2) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composer.changed(maxLines2) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 plus the lower bit of every slot, and 1170 means every slot is
        // unchanged with bit 0 clear. For example, text 2, modifier default 48, style 128 and
        // maxLines 1024 mask to 1170, so the body is skipped if the composer allows it.
        if ((1171 & $dirty) != 1170 || !composer.getSkipping()) {
            composer.startDefaults();
            // Defaults are resolved on a fresh call ($changed bit 0 clear) or when the composer
            // marks them invalid; otherwise the defaults group is skipped and only the style slot
            // is cleared.
            if (($changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if (($default & 2) != 0) {
                    modifier2 = DefaultComposeModifier.INSTANCE;
                }
                if (($default & 4) != 0) {
                    // -897 is ~896 (128+256+512), clearing the style slot because the style now
                    // comes from the default rather than the caller.
                    $dirty &= -897;
                    style2 = TextDefaults.INSTANCE.getDefaultTextStyle();
                }
                if (($default & 8) != 0) {
                    // An omitted maxLines means no line limit.
                    maxLines2 = Integer.MAX_VALUE;
                }
            } else {
                composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-192911377, $dirty, -1, "androidx.glance.text.Text (Text.kt:43)");
            }
            TextNodeFactory factory = TextNodeFactory.INSTANCE;
            composer.startReplaceableGroup(-1115894518);
            composer.startReplaceableGroup(1886828752);
            // Nodes can only be emitted into a NodeApplier; any other applier is reported as
            // invalid.
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and updated in place.
            if (composer.getInserting()) {
                composer.createNode(new NodeFactoryLambda(factory, 0));
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl(updater, text, NodeSetters.SET_TEXT);
            Updater.set_impl(updater, modifier2, NodeSetters.SET_MODIFIER);
            Updater.set_impl(updater, style2, NodeSetters.SET_STYLE);
            FunctionSelector setMaxLines = FunctionSelector.setMaxLines;
            // maxLines is kept as a remembered value, and its setter runs only when inserting or
            // when the value differs. For example, going from Integer.MAX_VALUE to 2 applies once,
            // and a repeat with 2 does nothing.
            if (updater.getInserting() || !DateUtils3.areEqual(updater.rememberedValue(), maxLines2)) {
                updater.updateRememberedValue(maxLines2);
                updater.apply(maxLines2, setMaxLines);
            }
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier, style and maxLines with the
            // original $changed and $default, so a later recomposition can call Text again.
            endRestartGroup.updateScope(new TextUpdateLambda(text, modifier2, style2, maxLines2, $changed, $default));
        }
    }
}

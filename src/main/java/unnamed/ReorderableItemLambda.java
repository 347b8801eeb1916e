/*
 * Holds every argument of one ReorderableItem call, so that invoking it with a composer renders
 * that item again with the same scope, state, key, modifiers, enabled flag and content.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ReorderableItemLambda extends nm5 implements SuspendFunction2 {
    public final LazyItemScope scope;
    public final boolean enabled;
    public final LazyItemContent2 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier reorderModifier;
    public final Object key;
    public final ReorderState reorderableState;
    public final Modifier modifier;

    public ReorderableItemLambda(LazyItemScope lazyItemScope, ReorderState reorderState, Object obj, Modifier modifier, boolean z, Modifier modifier2, LazyItemContent2 lazyItemContent2, int i, int i2) {
        super(2);
        this.scope = lazyItemScope;
        this.reorderableState = reorderState;
        this.key = obj;
        this.modifier = modifier;
        this.enabled = z;
        this.reorderModifier = modifier2;
        this.content = lazyItemContent2;
        // The caller's change and default flags are kept so a re-run reproduces the original call.
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flag argument passed to invoke is read and ignored; the stored flags, with the force
        // bit added through updateChangedFlags, are used instead.
        ReorderableItemKt.ReorderableItem(this.scope, this.reorderableState, this.key, this.modifier, this.enabled, this.reorderModifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return UnitSingleton.INSTANCE;
    }
}

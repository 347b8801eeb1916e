/*
 * A Compose function object that captures the arguments of one of three app bar composables and
 * replays them when invoked with a Composer and a changed-flags integer. The kind field, fixed by
 * whichever constructor ran, selects the target: 0 calls the material AppBarKt.h, 1 calls the
 * material3 AppBarKt.F, and 2 calls the material3 AppBarKt.G. The untyped first and second fields
 * hold different types for each kind. Each constructor and its matching switch branch must
 * therefore agree on what those fields contain, or the casts in invoke fail.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeAppBarLambda implements SuspendFunction2 {

    public final Function3              content;
    /**
     * changedFlags and changedFlags2 are passed through unchanged as the captured flag arguments;
     * the per-call flags come from invoke's changed argument instead.
     */
    public final int               changedFlags;
    public final int               changedFlags2;
    public final Modifier modifier;
    /**
     * first and second are typed as Object because their meaning depends on kind. For kind 0 both
     * are SuspendFunction2; for kind 1 they are SuspendFunction2 and PaddingValues; for kind 2
     * they are PaddingValues and BottomAppBarScrollBehavior.
     */
    public final Object first;
    public final Object second;
    public final  WindowInsets windowInsets;
    public final long                     containerColor;
    public final long                     contentColor;
    public final float                    elevation;
    public final int kind;

    /**
     * Captures the arguments for the material3 AppBarKt.F call (kind 1), keeping content first to
     * match that call's parameter order.
     */
    public ComposeAppBarLambda(Function3 content, Modifier modifier, SuspendFunction2 first, long containerColor,
                               long contentColor, float elevation, PaddingValues second, WindowInsets windowInsets,
                               int changedFlags, int changedFlags2) {
        this.content = content;
        this.modifier = modifier;
        this.first = first;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.second = second;
        this.windowInsets = windowInsets;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.kind = 1;
    }

    /**
     * Captures the arguments for the material3 AppBarKt.G call (kind 2); first holds the
     * PaddingValues and second the scroll behavior.
     */
    public ComposeAppBarLambda(Modifier modifier, long containerColor, long contentColor, float elevation,
                               PaddingValues first, WindowInsets windowInsets, BottomAppBarScrollBehavior second,
                               Function3 content, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.first = first;
        this.windowInsets = windowInsets;
        this.second = second;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.kind = 2;
    }

    /**
     * Captures the arguments for the material AppBarKt.h call (kind 0); first and second both hold
     * SuspendFunction2 values.
     */
    public ComposeAppBarLambda(SuspendFunction2 first, WindowInsets windowInsets, Modifier modifier,
                               SuspendFunction2 second, Function3 content, long containerColor,
                               long contentColor, float elevation, int changedFlags, int changedFlags2) {
        this.first = first;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.second = second;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed must be a boxed Integer; any other type raises
        // ClassCastException in the casts below.
        switch (kind) {
            case 0:
                return AppBarKt.h(
                        (SuspendFunction2) first,
                        windowInsets,
                        modifier,
                        (SuspendFunction2) second,
                        content,
                        containerColor,
                        contentColor,
                        elevation,
                        changedFlags,
                        changedFlags2,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            case 1:
                return androidx.compose.material3.AppBarKt.F(
                        content,
                        modifier,
                        (SuspendFunction2) first,
                        containerColor,
                        contentColor,
                        elevation,
                        (PaddingValues) second,
                        windowInsets,
                        changedFlags,
                        changedFlags2,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            // The default branch handles kind 2, the only value the constructors set besides 0 and
            // 1.
            default:
                return androidx.compose.material3.AppBarKt.G(
                        modifier,
                        containerColor,
                        contentColor,
                        elevation,
                        (PaddingValues) first,
                        windowInsets,
                        (BottomAppBarScrollBehavior) second,
                        content,
                        changedFlags,
                        changedFlags2,
                        (Composer) composer,
                        ((Integer) changed).intValue());
        }
    }
}

/*
 * Captures every argument of a dropdown menu call and replays them when invoked with a Composer
 * and an Integer. classId decides which library function receives them: 0 goes to
 * AndroidMenu_androidKt.a in the material package, and any other value goes to b in the material3
 * package.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;

public final class DropdownMenuContent implements TwoArgFunction {
    /**
     * Fixed at construction; only 0 is special-cased, so any other value, negatives included,
     * selects the material3 path.
     */
    public final int classId;
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final long offset;
    public final ScrollState scrollState;
    public final PopupProperties properties;
    public final ThreeArgFunction content;
    /**
     * Both flag words are forwarded untouched, and the per-call Integer is passed after the
     * composer as the last argument.
     */
    public final int $$changed;
    public final int $$changed1;

    public DropdownMenuContent(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState, PopupProperties properties, ThreeArgFunction content, int changed, int changed1, int classId) {
        this.classId = classId;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.scrollState = scrollState;
        this.properties = properties;
        this.content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.classId) {
            case 0:
                {
                    Composer $composer = (Composer) composerValue;
                    // Unboxing throws NullPointerException if changedValue is null, and the casts
                    // throw if either argument has another type.
                    int $force = (Integer) changedValue;
                    return AndroidMenu_androidKt.a(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.scrollState, this.properties, this.content, this.$$changed, this.$$changed1, $composer, $force);
                }
            default:
                {
                    Composer $composer = (Composer) composerValue;
                    int $force = (Integer) changedValue;
                    return androidx.compose.material3.AndroidMenu_androidKt.b(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.scrollState, this.properties, this.content, this.$$changed, this.$$changed1, $composer, $force);
                }
        }
    }
}

/*
 * Restarts the AchievementShield composable during recomposition. Each instance keeps the
 * arguments of the original call. When the runtime invokes it with a Composer, it calls
 * AchievementShieldKt.AchievementShield again with those arguments and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class AchievementShieldComposable implements Function2 {
    public final boolean $enabled;
    public final int $height;
    public final int $max;
    public final Modifier $modifier;
    public final int $width;
    public final int $default;
    public final int $changed;

    public AchievementShieldComposable(int i, int i2, int i3, boolean z, Modifier modifier, int i4, int i5) {
        this.$max = i;
        this.$width = i2;
        this.$height = i3;
        this.$enabled = z;
        this.$modifier = modifier;
        this.$changed = i4;
        this.$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest changed bit before updateChangedFlags normalizes the flags
        // for the re-invoked call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AchievementShieldKt.AchievementShield(this.$max, this.$width, this.$height, this.$enabled, this.$modifier, composer, updateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}

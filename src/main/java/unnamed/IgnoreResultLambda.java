/*
 * A two-argument lambda taking a Composer and an int. It reads the int but ignores it, then calls
 * ComposeHelpers.IgnoreResult with the stored flags with bit 1 set, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class IgnoreResultLambda extends Lambda implements SuspendFunction2 {
	public final int flags;
	
    public IgnoreResultLambda(int i) {
        super(2);
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeHelpers.IgnoreResult(composer, this.flags | 1);
        return UnitSingleton.INSTANCE;
    }
}

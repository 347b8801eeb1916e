/*
 * Supplies a float on demand from one of two static functions: index 0 calls
 * DefaultTwoRowsTopAppBarOverride.e, and any other index calls NavigationDrawerKt.i.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class FloatSupplierAdapter implements FloatProducer {
    public final int index;

    public FloatSupplierAdapter(int index) {
        this.index = index;
    }

    @Override
    public final float invoke() {
        switch (index) {
            case 0:
                return DefaultTwoRowsTopAppBarOverride.e();
            default:
                return NavigationDrawerKt.i();
        }
    }
}

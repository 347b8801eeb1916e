/*
 * Zero-argument callback bound to a backdrop scaffold state and a coroutine scope. invoke calls
 * BackdropScaffoldKt.r when a is 0 and BackdropScaffoldKt.o for any other value, returning
 * whatever that call returns.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;

import kotlin.jvm.functions.Function0;

public final class yh0 implements Function0 {
    public final int a;
    public final BackdropScaffoldState b;
    public final e82 c;

    public yh0(final BackdropScaffoldState $scaffoldState, final e82 $scope, final int n) {
        this.a = n;
        this.b = $scaffoldState;
        this.c = $scope;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                return BackdropScaffoldKt.o(this.b, this.c);
            }
            case 0: {
                return BackdropScaffoldKt.r(this.b, this.c);
            }
        }
    }
}

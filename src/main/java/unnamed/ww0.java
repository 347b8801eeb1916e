/*
 * A singleton three-argument function reference to gx0's registerSelectForReceive. invoke casts
 * its first two arguments to gx0 and cd9, calls gx0.n, ignores the third, and returns vxa.a.
 */
package unnamed;

public final class ww0 extends v44 implements i44 {
    public static final ww0 a = new ww0(3, gx0.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public ww0(int i, Class cls, String str, String signature, int flags) {
        super(i, cls, str, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object select, Object param) {
        gx0.n((gx0) obj, (cd9) select);
        return vxa.a;
    }
}

/*
 * A Function0 whose invoke builds a new ProducedObject on every call; the static block passes the
 * base class a reference to ProducedObject's no-argument constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProducedObjectFactory extends v44 implements Function0 {
    public static final int ID;

    static {
        ID = 0;
        new ProducedObjectFactory(0, ProducedObject.class, "<init>", "<init>()V", 0);
    }

    public ProducedObjectFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return new ProducedObject();
    }
}

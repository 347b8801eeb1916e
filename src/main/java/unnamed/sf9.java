/*
 * Abstract contract: a takes a tf9 collector, b looks up a qi5 from a type and its type arguments,
 * plus a contextual-serializer flag; the static method is empty.
 */
package unnamed;

import java.util.List;

public abstract class sf9 {
    public static void getHasInterfaceContextualSerializers$kotlinx_serialization_core$annotations() {}

    public abstract void a(tf9 collector);

    public abstract qi5 b(th5 type, List typeArguments);

    public abstract boolean getHasInterfaceContextualSerializers$kotlinx_serialization_core();
}

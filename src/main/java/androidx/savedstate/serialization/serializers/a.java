/*
 * Supplies, when invoked, a new serializer for a list of ints.
 */
package androidx.savedstate.serialization.serializers;

import kotlin.jvm.functions.Function0;

import unnamed.IntSerializer;
import unnamed.ListSerializer;
import unnamed.SurrogateCompanion;

public final class a implements Function0 {
    @Override
    public final Object invoke() {
        // Reading this static field initializes the surrogate class if that has not happened yet.
        SurrogateCompanion companion = SparseArraySerializer$SparseArraySurrogate.Companion;
        return new ListSerializer(IntSerializer.INSTANCE);
    }
}

/*
 * Serializes an Android SparseArray by converting it to and from a surrogate object that holds
 * parallel key and value lists. That surrogate is encoded with a serializer built for the given
 * value serializer. serialize flattens the array into the two lists, and deserialize checks that
 * the lists line up before it rebuilds the array.
 */
package androidx.savedstate.serialization.serializers;

import android.util.SparseArray;

import java.util.ArrayList;

import unnamed.Decoder;
import unnamed.DeserializationStrategy;
import unnamed.Descriptor;
import unnamed.Encoder;
import unnamed.KSerializer;
import unnamed.MultiHandler;
import unnamed.SerializationStrategy;

// Stores a SparseArray as a surrogate holding a list of keys and a list of values.
public final class c implements KSerializer {
    public final KSerializer a;
    /**
     * The descriptor is the surrogate's, so the encoded form has the surrogate's shape rather than
     * the SparseArray's.
     */
    public final Descriptor b;

    public c(KSerializer valueSerializer) {
        KSerializer surrogateSerializer = SparseArraySerializer$SparseArraySurrogate.Companion.serializer(valueSerializer);
        this.a = surrogateSerializer;
        this.b = surrogateSerializer.getDescriptor();
    }

    @Override
    public Descriptor getDescriptor() {
        return this.b;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SparseArraySerializer$SparseArraySurrogate surrogate = (SparseArraySerializer$SparseArraySurrogate) decoder.decodeSerializableValue((DeserializationStrategy) this.a);
        // Keys and values pair up by index, so lists of unequal length cannot be rebuilt and the
        // requirement fails instead.
        if (surrogate.getKeys().size() == surrogate.getValues().size()) {
            SparseArray sparseArray = new SparseArray<>(surrogate.getKeys().size());
            int length = surrogate.getKeys().size();
            for (int i = 0; i < length; i++) {
                int key = ((Number) surrogate.getKeys().get(i)).intValue();
                // append is fastest when keys arrive in ascending order, as serialize writes them;
                // any other order still inserts, and a later duplicate key replaces the earlier
                // value.
                sparseArray.append(key, surrogate.getValues().get(i));
            }
            return sparseArray;
        }
        MultiHandler.failRequirement("Failed requirement.");
        return null;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SparseArray sparseArray = (SparseArray) value;
        ArrayList keys = new ArrayList<>(sparseArray.size());
        int length = sparseArray.size();
        // keyAt walks the keys in ascending order and the value loop uses the same indices, so
        // {3→"a", 7→"b"} becomes keys [3, 7] and values ["a", "b"].
        for (int i = 0; i < length; i++) {
            keys.add(Integer.valueOf(sparseArray.keyAt(i)));
        }
        ArrayList values = new ArrayList<>(sparseArray.size());
        int length2 = sparseArray.size();
        for (int j = 0; j < length2; j++) {
            values.add(sparseArray.valueAt(j));
        }
        SparseArraySerializer$SparseArraySurrogate surrogate = new SparseArraySerializer$SparseArraySurrogate<>(keys, values);
        encoder.encodeSerializableValue((SerializationStrategy) this.a, surrogate);
    }
}

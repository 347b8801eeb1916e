/*
 * Builds, once at class load, a map from class references to built-in serializers: strings,
 * primitives, their arrays, unsigned types, Unit and Void. It also registers duration,
 * unsigned-array, UUID and instant types, but only when those classes resolve. validateSerialName
 * then checks a proposed serial name against the descriptors of every registered serializer.
 */
package unnamed;

import java.util.Collection;

public abstract class SerializersRegistry {
    public static final CompactMap serializersByClass;

    static {
        // Every entry is added to this builder first; build at the end produces the shared map.
        CompactMap map = new CompactMap();
        // Keys are ClassReference values, so each primitive class and each array class has its own
        // entry.
        map.put(ClassReference.of(String.class), StringSerializer.INSTANCE);
        map.put(ClassReference.of(char.class), CharSerializer.INSTANCE);
        map.put(ClassReference.of(char[].class), CharArraySerializer.INSTANCE);
        map.put(ClassReference.of(double.class), DoubleSerializer.INSTANCE);
        map.put(ClassReference.of(double[].class), DoubleArraySerializer.INSTANCE);
        map.put(ClassReference.of(float.class), FloatSerializer.INSTANCE);
        map.put(ClassReference.of(float[].class), FloatArraySerializer.INSTANCE);
        map.put(ClassReference.of(long.class), LongSerializer.INSTANCE);
        map.put(ClassReference.of(long[].class), LongArraySerializer.INSTANCE);
        map.put(ClassReference.of(UnsignedLong.class), ULongSerializer.INSTANCE);
        map.put(ClassReference.of(int.class), IntSerializer.INSTANCE);
        map.put(ClassReference.of(int[].class), IntArraySerializer.INSTANCE);
        map.put(ClassReference.of(UInt.class), UIntSerializer.INSTANCE);
        map.put(ClassReference.of(short.class), ShortSerializer.INSTANCE);
        map.put(ClassReference.of(short[].class), ShortArraySerializer.INSTANCE);
        map.put(ClassReference.of(UShort.class), UShortSerializer.INSTANCE);
        map.put(ClassReference.of(byte.class), ByteSerializer.INSTANCE);
        map.put(ClassReference.of(byte[].class), ByteArraySerializer.INSTANCE);
        map.put(ClassReference.of(UByte.class), UByteSerializer.INSTANCE);
        map.put(ClassReference.of(boolean.class), BooleanSerializer.INSTANCE);
        map.put(ClassReference.of(boolean[].class), BooleanArraySerializer.INSTANCE);
        map.put(ClassReference.of(UnitSingleton.class), UnitSerializer.INSTANCE);
        map.put(ClassReference.of(Void.class), VoidSerializer.INSTANCE);
        // the following types may be missing at runtime, so each registration is guarded
        try {
            // The branch never runs. Without it, Java rejects catching the checked
            // ClassNotFoundException, because nothing in the try body could throw it.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ClassKey key = ClassReference.of(DurationType.class);
            // Reading the companion forces DurationType to load, so a missing class fails here
            // with NoClassDefFoundError inside the try, and the entry is left out.
            DurationCompanion companion = DurationType.companion;
            map.put(key, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ClassReference.of(ULongArrayCollection.class), ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused2) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ClassReference.of(UIntArrayCollection.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused3) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ClassReference.of(UShortArrayCollection.class), UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused4) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ClassReference.of(UByteArrayCollection.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused5) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(ClassReference.of(UuidType.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused6) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ClassKey key = ClassReference.of(Instant2.class);
            // Reading this companion likewise forces Instant2 to load inside the guarded block.
            InstantCompanion companion = Instant2.companion;
            map.put(key, InstantSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused7) {
        }
        // Runs after every optional registration, so an absent type simply has no key in the final
        // map.
        serializersByClass = map.build();
    }

    /**
     * Walks every registered serializer and fails on the first one whose descriptor's serial name
     * equals str. For example, passing the name held by StringSerializer's descriptor throws with
     * StringSerializer's simple class name in the message. A name that matches none of them
     * returns normally.
     */
    public static final void validateSerialName(String str) {
        for (HasDescriptor serializer : (Collection<HasDescriptor>) (Collection) serializersByClass.getValues()) {
            // Matches exact, case-sensitive strings; a null str fails here with
            // NullPointerException.
            if (str.equals(serializer.getDescriptor().getSerialName())) {
                // trimIndent strips the shared leading indentation from the multi-line template,
                // so the message lines start flush left.
                MultiHandler.throwIllegalArgument(TextIndent.trimIndent(ComposeTraceUtils.builderOf("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ", str, " there already exists ").append(ClassReference.of(serializer.getClass()).getSimpleName()).append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").toString()));
                return;
            }
        }
    }
}

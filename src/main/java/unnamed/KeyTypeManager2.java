/*
 * Abstract base for key type managers. The constructor indexes the given factories by the
 * primitive class each one produces, rejects duplicates, and keeps the first factory's primitive
 * as primitiveClass, or Void.class when no factories are given. Subclasses supply the key type,
 * version, format, template, parsing and validation.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class KeyTypeManager2 {
    public final Class keyClass;
    public final Map factoriesByPrimitive;
    public final Class primitiveClass;

    public KeyTypeManager2(Class keyClass, KeyFactory2... keyFactories) {
        this.keyClass = keyClass;
        Map<Class<?>, KeyFactory2> map = new HashMap<>();
        for (KeyFactory2 keyFactory : keyFactories) {
            // Two factories for the same primitive class stop construction at the throw helper; if
            // the helper returns, throw null still ends construction with a NullPointerException.
            if (map.containsKey(keyFactory.getPrimitiveClass())) {
                MultiCallback.throwIllegalArgumentWithValue(keyFactory.getPrimitiveClass().getCanonicalName(), "KeyTypeManager constructed with duplicate factories for primitive ");
                throw null;
            }
            map.put(keyFactory.getPrimitiveClass(), keyFactory);
        }
        this.primitiveClass = keyFactories.length > 0 ? keyFactories[0].getPrimitiveClass() : Void.class;
        this.factoriesByPrimitive = Collections.unmodifiableMap(map);
    }

    public FipsStatus getFipsCompatibility() {
        return FipsStatus.ALGORITHM_NOT_FIPS;
    }

    public abstract KeyFormat getKeyFormat();

    public abstract KeyTemplate getKeyTemplate();

    public final Class<DefaultMessage> getKeyClass() {
        return this.keyClass;
    }

    public abstract String getKeyType();

    public abstract int getVersion();

    public abstract DefaultMessage parseKey(ByteSource keyProto) throws InvalidProtocolBufferException;

    public abstract void validateKey(DefaultMessage key) throws GeneralSecurityException;
}

// Part of the Firestore stand-in (Firestore is not served here): turns model objects into
// document fields and back, the way Firestore's own mapper does for the members the app's models
// use: public getters/setters and fields, private fields that back a getter, @PropertyName,
// @Exclude and @ServerTimestamp (null at write time: the write time). Stored values are
// null, Boolean, Long, Double, String, Timestamp, DocumentReference, List and Map.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** The fields of a document written from data (a Map or a model object). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object data) {
        Object serialized = serialize(data, true);
        if (!(serialized instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + (data == null ? "null" : data.getClass().getName()));
        }
        return (Map<String, Object>) serialized;
    }

    static Object serialize(Object value, boolean beans) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof DocumentReference) {
            return value;
        }
        // Characters become one-letter strings here, while Firestore's mapper rejects them and
        // asks for Strings.
        if (value instanceof Character) return value.toString();
        // Shorts and bytes are stored as longs here, while Firestore's mapper accepts only int,
        // long, float and double.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        // Any other Number, such as a BigDecimal, becomes a double here and may lose digits.
        // Firestore's mapper rejects such number types.
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                map.put((String) entry.getKey(), serialize(entry.getValue(), beans));
            }
            return map;
        }
        // Any Collection, such as a Set, becomes a list here, while Firestore's mapper serializes
        // only Lists.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(serialize(item, beans));
            return list;
        }
        // Arrays become lists here, while Firestore's mapper refuses to serialize arrays.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) list.add(serialize(java.lang.reflect.Array.get(value, i), beans));
            return list;
        }
        return beanToMap(value);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Property property : properties(bean.getClass()).values()) {
            if (!property.readable()) continue;
            Object value = property.read(bean);
            if (value == null && property.serverTimestamp) {
                map.put(property.name, Timestamp.now());
            } else {
                map.put(property.name, serialize(value, true));
            }
        }
        return map;
    }

    /** A deep copy of a stored value, as getData and get hand it out. */
    static Object toPlain(Object stored) {
        if (stored instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) stored).entrySet()) {
                copy.put((String) entry.getKey(), toPlain(entry.getValue()));
            }
            return copy;
        }
        if (stored instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) stored) copy.add(toPlain(item));
            return copy;
        }
        return stored;
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, references, lists, maps. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if ((a instanceof Long) && (b instanceof Long)) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN above every number, while Firestore orders NaN before
                // all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // String.compareTo compares UTF-16 units, while Firestore orders strings by their
                // UTF-8 bytes. Strings with characters outside the Basic Multilingual Plane can
                // therefore sort differently.
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 6: {
                List<?> la = (List<?>) a;
                List<?> lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compareValues(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default:
                // Maps get no real order here, only equality and then hash codes, while Firestore
                // compares maps key by key.
                return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
        }
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        return 7;
    }

    // ---- reading ----

    static <T> T toBean(Map<String, Object> data, Class<T> type, DocumentReference reference) {
        return type.cast(deserialize(data, type, reference.getPath()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object deserialize(Object value, Type type, String path) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            if (raw.isPrimitive()) {
                throw new RuntimeException("Could not deserialize object. Can't convert null to a primitive at " + path);
            }
            return null;
        }
        if (raw == Object.class) return toPlain(value);
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, raw, path);
        }
        if (raw == boolean.class || raw == Boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, raw, path);
        }
        // intValue wraps a long outside the int range without an error, while Firestore's mapper
        // throws for a value out of the 32-bit range.
        if (raw == int.class || raw == Integer.class) return toNumber(value, raw, path).intValue();
        if (raw == long.class || raw == Long.class) return toNumber(value, raw, path).longValue();
        if (raw == double.class || raw == Double.class) return toNumber(value, raw, path).doubleValue();
        if (raw == float.class || raw == Float.class) return toNumber(value, raw, path).floatValue();
        // Firestore's mapper refuses to deserialize to short and byte, while here the number is
        // narrowed without a check.
        if (raw == short.class || raw == Short.class) return toNumber(value, raw, path).shortValue();
        if (raw == byte.class || raw == Byte.class) return toNumber(value, raw, path).byteValue();
        if (raw == Date.class) {
            if (value instanceof Timestamp) return ((Timestamp) value).toDate();
            throw mismatch(value, raw, path);
        }
        if (raw == Timestamp.class) {
            if (value instanceof Timestamp) return value;
            throw mismatch(value, raw, path);
        }
        if (raw == DocumentReference.class) {
            if (value instanceof DocumentReference) return value;
            throw mismatch(value, raw, path);
        }
        if (raw.isEnum()) {
            if (value instanceof String) {
                for (Object constant : raw.getEnumConstants()) {
                    if (((Enum) constant).name().equals(value)) return constant;
                }
                throw new RuntimeException("Could not find enum value of " + raw.getName() + " for value \"" + value + "\" at " + path);
            }
            throw mismatch(value, raw, path);
        }
        if (List.class.isAssignableFrom(raw) || Collection.class == raw) {
            if (!(value instanceof List)) throw mismatch(value, raw, path);
            Type itemType = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            int i = 0;
            for (Object item : (List<?>) value) list.add(deserialize(item, itemType, path + "." + i++));
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(value, raw, path);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = raw.isInterface() ? new HashMap<>() : new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), deserialize(entry.getValue(), valueType, path + "." + entry.getKey()));
            }
            return map;
        }
        if (raw.isArray()) {
            throw new RuntimeException("Converting to Arrays is not supported, please use Lists instead at " + path);
        }
        if (!(value instanceof Map)) throw mismatch(value, raw, path);
        return mapToBean((Map<String, Object>) value, raw, path);
    }

    private static Object mapToBean(Map<String, Object> data, Class<?> type, String path) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
        Map<String, Property> properties = properties(type);
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Property property = properties.get(entry.getKey().toLowerCase(Locale.US));
            // Keys with no matching property, or whose property has no setter or field, are
            // skipped silently here. Firestore's mapper logs a warning for them unless the class
            // carries @IgnoreExtraProperties.
            if (property == null || !property.writable()) continue;
            property.write(bean, deserialize(entry.getValue(), property.type(), path + "." + entry.getKey()));
        }
        return bean;
    }

    private static Number toNumber(Object value, Class<?> target, String path) {
        if (value instanceof Number) return (Number) value;
        throw mismatch(value, target, path);
    }

    private static RuntimeException mismatch(Object value, Class<?> target, String path) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type " + value.getClass().getName() + " to " + target.getSimpleName() + " at " + path);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                Type arg = args[index];
                if (arg instanceof java.lang.reflect.WildcardType) {
                    Type[] upper = ((java.lang.reflect.WildcardType) arg).getUpperBounds();
                    return upper.length > 0 ? upper[0] : Object.class;
                }
                return arg;
            }
        }
        return Object.class;
    }

    // ---- bean properties ----

    private static final class Property {
        final String name;
        Method getter;
        Method setter;
        Field field;
        boolean serverTimestamp;

        Property(String name) {
            this.name = name;
        }

        boolean readable() {
            return getter != null || (field != null && Modifier.isPublic(field.getModifiers()));
        }

        boolean writable() {
            // as in Firestore, a field found for the property is written even when final
            return setter != null || field != null;
        }

        Type type() {
            if (setter != null) return setter.getGenericParameterTypes()[0];
            return field.getGenericType();
        }

        Object read(Object bean) {
            try {
                if (getter != null) return getter.invoke(bean);
                return field.get(bean);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize property " + name, e);
            }
        }

        void write(Object bean, Object value) {
            try {
                if (setter != null) {
                    setter.invoke(bean, value);
                } else {
                    field.set(bean, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize property " + name, e);
            }
        }
    }

    private static final Map<Class<?>, Map<String, Property>> CACHE = new HashMap<>();

    /** Properties by lower-cased name. */
    private static synchronized Map<String, Property> properties(Class<?> type) {
        Map<String, Property> cached = CACHE.get(type);
        if (cached != null) return cached;
        Map<String, Property> properties = new LinkedHashMap<>();
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                    || method.isAnnotationPresent(Exclude.class) || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            String name = method.getName();
            if (method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {
                // A no-argument method with @PropertyName counts as a getter here even without a
                // get or is prefix. Firestore's mapper takes only get and is methods as getters.
                String property = propertyName(method, name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : -1);
                if (property != null) {
                    // Names that differ only in case merge into one property here, keeping
                    // whichever getter comes first. Firestore's mapper throws for such a clash.
                    Property p = properties.computeIfAbsent(property.toLowerCase(Locale.US), k -> new Property(property));
                    if (p.getter == null) p.getter = method;
                    if (method.isAnnotationPresent(ServerTimestamp.class)) p.serverTimestamp = true;
                }
            } else if (method.getParameterTypes().length == 1 && name.startsWith("set")) {
                String property = propertyName(method, 3);
                if (property != null) {
                    Property p = properties.computeIfAbsent(property.toLowerCase(Locale.US), k -> new Property(property));
                    if (p.setter == null) p.setter = method;
                }
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                PropertyName annotated = field.getAnnotation(PropertyName.class);
                String property = annotated != null ? annotated.value() : field.getName();
                String key = property.toLowerCase(Locale.US);
                Property p = properties.get(key);
                if (p == null) {
                    // Fields without accessors count only when public, as in Firestore.
                    if (!Modifier.isPublic(modifiers)) continue;
                    p = new Property(property);
                    properties.put(key, p);
                }
                if (p.field == null) {
                    field.setAccessible(true);
                    p.field = field;
                }
                if (field.isAnnotationPresent(ServerTimestamp.class)) p.serverTimestamp = true;
            }
        }
        CACHE.put(type, properties);
        return properties;
    }

    private static String propertyName(Method method, int prefix) {
        PropertyName annotated = method.getAnnotation(PropertyName.class);
        if (annotated != null) return annotated.value();
        if (prefix < 0 || method.getName().length() <= prefix) return null;
        String rest = method.getName().substring(prefix);
        // Leading capitals are lower-cased, as Firestore does (getURL -> url).
        StringBuilder name = new StringBuilder();
        int i = 0;
        while (i < rest.length() && Character.isUpperCase(rest.charAt(i))) {
            name.append(Character.toLowerCase(rest.charAt(i)));
            i++;
        }
        name.append(rest.substring(i));
        return name.toString();
    }
}

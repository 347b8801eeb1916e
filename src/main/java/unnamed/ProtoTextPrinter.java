/*
 * Builds a text dump of a message by reflecting over its declared methods and appending one
 * indented line per field to a StringBuilder. printMessage matches getters against setters and
 * has-methods to decide which fields to print, then hands each value to printField. printField
 * expands lists and maps into repeated entries, converts camel-case names to snake case, and
 * recurses into nested messages and map entries with two more spaces of indent. Unknown fields
 * stored on the message are printed last, named by their field number. Indentation comes from a
 * shared 80-space array, so no padding is allocated per call.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class ProtoTextPrinter {

    /** Space characters for which the array is initialized only once and then reused. */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends indent spaces in chunks of at most 80; for example, 170 appends 80, then 80, then
     * 10. A zero or negative indent appends nothing.
     */
    public static void appendIndent(int indent, StringBuilder buffer) {
        while (indent > 0) {
            // Always use 80 space characters for indentation instead of allocating a new array for
            // each print operation.
            final int length = 80;
            int numberOfCharacters = indent > length ? length : indent;
            buffer.append(SPACES, 0, numberOfCharacters);
            indent -= numberOfCharacters;
        }
    }

    public static void printField(
            StringBuilder buffer, int indent, String name, Object value) {
        // A list prints one field line per element, all under the same name; an empty list prints
        // nothing.
        if (value instanceof List) {
            for (Object entry : (List<?>) value) {
                printField(buffer, indent, name, entry);
            }
            return;
        }
        if (value instanceof Map) {
            // Each map entry becomes its own field line and is handled by the Map.Entry branch
            // below.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                printField(buffer, indent, name, entry);
            }
            return;
        }

        buffer.append('\n');
        appendIndent(indent, buffer);

        // Converts camel case to snake case: "fooBarBaz" becomes "foo_bar_baz" and "URL" becomes
        // "u_r_l". Numeric names of unknown fields pass through unchanged.
        if (!name.isEmpty()) {
            StringBuilder nameBuilder = new StringBuilder();
            nameBuilder.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    nameBuilder.append("_");
                }
                nameBuilder.append(Character.toLowerCase(c));
            }
            name = nameBuilder.toString();
        }
        buffer.append(name);

        if (value instanceof String) {
            // Strings are converted to UTF-8 bytes first, so they go through the same escaping as
            // byte fields.
            buffer.append(": \"");
            buffer.append(ByteConverter.escapeBytes(ByteString2.copyFromUtf8((String) value)));
            buffer.append('"');
        } else if (value instanceof ByteString2) {
            buffer.append(": \"");
            buffer.append(ByteConverter.escapeBytes((ByteString2) value));
            buffer.append('"');
        } else if (value instanceof BuilderParent) {
            buffer.append(" {");
            // Nested messages recurse with indent + 2, and the closing brace goes back to this
            // field's indent.
            printMessage((BuilderParent) value, buffer, indent + 2);
            buffer.append("\n");
            appendIndent(indent, buffer);
            buffer.append("}");
        } else if (value instanceof Map.Entry) {
            buffer.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            final int displayIndent = indent + 2;
            // The entry's key and value print as fields named key and value, one level deeper.
            printField(buffer, displayIndent, "key", entry.getKey());
            printField(buffer, displayIndent, "value", entry.getValue());
            buffer.append("\n");
            appendIndent(indent, buffer);
            buffer.append("}");
        } else {
            // Any other value, such as a number, boolean or enum, is appended through
            // String.valueOf, so a null value appears as "null".
            buffer.append(": ");
            buffer.append(value);
        }
    }

    public static void printMessage(final BuilderParent message, final StringBuilder buffer,
                                    final int indent) {
        // fields collects setter names, and hasMethods and getMethods keep public no-argument has
        // and get methods. Getters go in a TreeMap, so fields print in alphabetical order of
        // getter name.
        Set<String> fields = new HashSet<>();
        Map<String, Method> hasMethods = new HashMap<>();
        Map<String, Method> getMethods = new TreeMap<>();

        Method[] methods = message.getClass().getDeclaredMethods();
        for (Method method : methods) {
            // Only instance methods with names of at least three characters count, and setters
            // need not be public.
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }
            if (method.getName().startsWith("set")) {
                fields.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers())
                    && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hasMethods.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getMethods.put(method.getName(), method);
                }
            }
        }

        for (Map.Entry<String, Method> entry : getMethods.entrySet()) {
            // Strips the get prefix: getFooList gives FooList.
            final String field = entry.getKey().substring(3);
            // A repeated field prints without needing a matching setter, but only if its getter's
            // declared return type is exactly List; a getter declared with a subtype falls through
            // to the checks below.
            if (field.endsWith("List")
                    && !field.endsWith("OrBuilderList")
                    && !field.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(
                            buffer,
                            indent,
                            StringFormatter.trimEnd(4, 0, field),
                            BuilderParent.invokeOrDie(getter, message));
                    continue;
                }
            }
            // A map field must also be non-deprecated, and it likewise needs no setter.
            if (field.endsWith("Map") && !field.equals("Map")) {
                Method getter = entry.getValue();
                if (getter != null
                        && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getter.getModifiers())) {
                    printField(
                            buffer,
                            indent,
                            StringFormatter.trimEnd(3, 0, field),
                            BuilderParent.invokeOrDie(getter, message));
                    continue;
                }
            }
            // From here on, a field prints only if a setter named set plus the field exists; for
            // example, getName needs setName.
            if (!fields.contains("set" + field)) {
                continue;
            }
            // A FooBytes getter is skipped when getFoo also exists, so the same field does not
            // appear under both names.
            if (field.endsWith("Bytes")
                    && getMethods.containsKey("get" + field.substring(0, field.length() - 5))) {
                continue;
            }
            Method getter = entry.getValue();
            Method has = hasMethods.get("has" + field);
            if (getter != null) {
                Object value = BuilderParent.invokeOrDie(getter, message);
                final boolean shouldPrint;
                if (has == null) {
                    // Without a has-method, a field is printed only when it differs from its default.
                    final boolean isDefaultValue;
                    if (value instanceof Boolean) {
                        isDefaultValue = ((Boolean) value) == false;
                    } else if (value instanceof Integer) {
                        isDefaultValue = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        // Floats and doubles compare raw bits, so only +0.0 counts as the default;
                        // -0.0 and NaN are printed.
                        isDefaultValue = Float.floatToRawIntBits((Float) value) == 0;
                    } else if (value instanceof Double) {
                        isDefaultValue = Double.doubleToRawLongBits((Double) value) == 0;
                    } else if (value instanceof String) {
                        isDefaultValue = value.equals("");
                    } else if (value instanceof ByteString2) {
                        isDefaultValue = value.equals(ByteString2.EMPTY);
                    } else if (value instanceof Message2) {
                        // A nested message counts as default only when it is the very same
                        // instance as its type's default instance.
                        isDefaultValue = value == ((AbstractMessage2) (BuilderParent) value).getDefaultInstanceForType();
                    } else if (value instanceof Enum) {
                        isDefaultValue = ((Enum) value).ordinal() == 0;
                    } else {
                        // Types not listed above, including null, never count as default and are
                        // always printed.
                        isDefaultValue = false;
                    }
                    shouldPrint = !isDefaultValue;
                } else {
                    // With a has-method, its Boolean result alone decides, whatever the value is.
                    shouldPrint = (Boolean) BuilderParent.invokeOrDie(has, message);
                }
                if (shouldPrint) {
                    printField(buffer, indent, field, value);
                }
            }
        }

        UnknownFieldStore unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // tags and objects are parallel arrays, and only the first count entries are read.
            for (int i = 0; i < unknownFields.count; i++) {
                // The field number sits above the three wire-type bits of the tag.
                printField(buffer, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.objects[i]);
            }
        }
    }

}

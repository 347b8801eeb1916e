/*
 * Builds an indented text dump of a message object by reflection. printMessage collects the names
 * of non-static set methods and the public no-argument get and has methods. It decides which
 * fields are present and passes each value to printField in getter-name order. printField writes a
 * newline, the indent and a snake_case name, then a quoted escaped string, a nested brace block or
 * the value's toString, and it expands lists and maps into one entry per element. Nested blocks
 * indent two more spaces per level, and unknown fields come last under their field numbers.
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

public abstract class TextFormatPrinter {
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Copies from the shared 80-space buffer in chunks of at most 80. An indent of 170 appends 80,
     * 80 and then 10 spaces, and zero or a negative indent appends nothing.
     */
    public static void appendIndent(int indent, StringBuilder stringBuilder) {
        while (indent > 0) {
            int i = 80;
            if (indent <= 80) {
                i = indent;
            }
            stringBuilder.append(SPACES, 0, i);
            indent -= i;
        }
    }

    /**
     * A list or map is not printed as one value: each element or entry is printed under the same
     * name and indent, so a repeated field becomes several lines that share one name.
     */
    public static void printField(StringBuilder stringBuilder, int i, String str, Object obj) {
        if (obj instanceof List) {
            for (Object printField : (List) obj) {
                printField(stringBuilder, i, str, printField);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Map.Entry printField2 : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                printField(stringBuilder, i, str, printField2);
            }
            return;
        }
        stringBuilder.append('\n');
        appendIndent(i, stringBuilder);
        // Converts a camel-case name to snake case, lowercasing the first character and putting an
        // underscore before every later capital. "WaterAmount" becomes "water_amount" and "URL"
        // becomes "u_r_l"; an empty name stays empty.
        if (!str.isEmpty()) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(Character.toLowerCase(str.charAt(0)));
            for (int i2 = 1; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                if (Character.isUpperCase(charAt)) {
                    stringBuilder2.append("_");
                }
                stringBuilder2.append(Character.toLowerCase(charAt));
            }
            str = stringBuilder2.toString();
        }
        stringBuilder.append(str);
        // A string is converted with ByteString3.fromString and escaped by Debug.escapeBytes, the
        // same way as a byte string, then wrapped in double quotes.
        if (obj instanceof String) {
            stringBuilder.append(": \"");
            stringBuilder.append(Debug.escapeBytes(ByteString3.fromString((String) obj)));
            stringBuilder.append('\"');
        } else if (obj instanceof ByteString3) {
            stringBuilder.append(": \"");
            stringBuilder.append(Debug.escapeBytes((ByteString3) obj));
            stringBuilder.append('\"');
        } else if (obj instanceof BuilderParent) {
            stringBuilder.append(" {");
            printMessage((BuilderParent) obj, stringBuilder, i + 2);
            stringBuilder.append("\n");
            appendIndent(i, stringBuilder);
            stringBuilder.append("}");
        } else if (obj instanceof Map.Entry) {
            stringBuilder.append(" {");
            Map.Entry entry = (Map.Entry) obj;
            int i3 = i + 2;
            printField(stringBuilder, i3, "key", entry.getKey());
            printField(stringBuilder, i3, "value", entry.getValue());
            stringBuilder.append("\n");
            appendIndent(i, stringBuilder);
            stringBuilder.append("}");
        } else {
            stringBuilder.append(": ");
            stringBuilder.append(obj);
        }
    }

    /**
     * Getters go into a TreeMap, so known fields print in alphabetical order of getter name, not
     * in declaration order.
     */
    public static void printMessage(BuilderParent builderParent, StringBuilder stringBuilder, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        String str = "set";
        String str2 = "get";
        for (Method method : builderParent.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith(str)) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith(str2)) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String str3 = (String) entry.getKey();
            String substring = str3.substring(3);
            // A getter named like getFooList that returns a List prints as a repeated field. Names
            // ending in OrBuilderList, and a getter named exactly getList, skip this branch.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(stringBuilder, i, Name.formatName(4, 0, substring), BuilderParent.invokeOrDie(method2, (Object) builderParent));
                    continue;
                }
            }
            // A map getter also has to be public and not marked Deprecated before it is printed as
            // a map.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    printField(stringBuilder, i, Name.formatName(3, 0, substring), BuilderParent.invokeOrDie(method3, (Object) builderParent));
                    continue;
                }
            }
            // Any other getter prints only when a matching set method exists. getFooBytes is
            // skipped when getFoo also exists, so a string field is not printed twice; for
            // example, getNameBytes is skipped when getName is present, because five characters
            // are cut to get "Name".
            if (hashSet.contains(str.concat(substring))) {
                if (!substring.endsWith("Bytes") || !treeMap.containsKey(str2.concat(substring.substring(0, substring.length() - 5)))) {
                    Method method4 = (Method) entry.getValue();
                    Method method5 = (Method) hashMap.get("has".concat(substring));
                    if (method4 != null) {
                        Object invokeOrDie = BuilderParent.invokeOrDie(method4, (Object) builderParent);
                        boolean z;
                        if (method5 == null) {
                            // Without a has-method, a field is printed only when it differs from its default value
                            boolean z2;
                            if (invokeOrDie instanceof Boolean) {
                                z2 = !((Boolean) invokeOrDie).booleanValue();
                            } else if (invokeOrDie instanceof Integer) {
                                z2 = ((Integer) invokeOrDie).intValue() == 0;
                            } else if (invokeOrDie instanceof Float) {
                                // Floats and doubles are compared by raw bits, so -0.0 counts as
                                // set and is printed, while +0.0 is left out.
                                z2 = Float.floatToRawIntBits(((Float) invokeOrDie).floatValue()) == 0;
                            } else if (invokeOrDie instanceof Double) {
                                z2 = Double.doubleToRawLongBits(((Double) invokeOrDie).doubleValue()) == 0;
                            } else if (invokeOrDie instanceof String) {
                                z2 = invokeOrDie.equals("");
                            } else if (invokeOrDie instanceof ByteString3) {
                                z2 = invokeOrDie.equals(ByteString3.EMPTY);
                            } else if (invokeOrDie instanceof MessageLite) {
                                z2 = invokeOrDie == ((MessageLite) invokeOrDie).getDefaultInstanceForType();
                            } else {
                                // An enum with ordinal 0 counts as unset. A value of any type not
                                // listed above, such as a Long, always counts as set.
                                z2 = invokeOrDie instanceof Enum && ((Enum) invokeOrDie).ordinal() == 0;
                            }
                            z = !z2;
                        } else {
                            z = ((Boolean) BuilderParent.invokeOrDie(method5, (Object) builderParent)).booleanValue();
                        }
                        if (z) {
                            // The name passed here is the getter suffix, for example
                            // "WaterAmount", which printField turns into "water_amount".
                            printField(stringBuilder, i, substring, invokeOrDie);
                        }
                    }
                }
            }
        }
        // Unknown fields print after the known ones, each named by its tag shifted right by three,
        // which is the protobuf field number without the wire type. A tag of 26 prints as "3".
        if (builderParent.unknownFields != null) {
            for (int index = 0; index < builderParent.unknownFields.count; index++) {
                printField(stringBuilder, i, String.valueOf(builderParent.unknownFields.tags[index] >>> 3), builderParent.unknownFields.values[index]);
            }
        }
    }
}

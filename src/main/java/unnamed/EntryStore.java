/*
 * Wraps one insertion-ordered LinkedHashMap whose keys and values depend on the methods a caller
 * uses. Chunk indexes are keyed by their first timestamp, typed values and JSON primitives by
 * string, and work entries by WorkGenerationalId. Every constructor argument creates the same
 * empty map. One key style per instance is required, because removeAllForWorkSpec casts every key
 * to WorkGenerationalId and getOrCreate casts every found value to WorkSpecEntry. build wraps the
 * map in WorkData and validates it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonPrimitive;

public final class EntryStore {
    public final LinkedHashMap entriesByKey;

    public EntryStore(int i) {
        switch (i) {
            case 1:
                this.entriesByKey = new LinkedHashMap();
                break;
            case 2:
                this.entriesByKey = new LinkedHashMap();
                break;
            case 3:
                this.entriesByKey = new LinkedHashMap();
                break;
            case 4:
                this.entriesByKey = new LinkedHashMap();
                break;
            default:
                this.entriesByKey = new LinkedHashMap();
                break;
        }
    }

    /**
     * Joins the two ints and the string with hyphens; for example 3, 7 and "abc" give "3-7-abc".
     */
    public static String formatKey(int i, int i2, String str) {
        return i + "-" + i2 + "-" + str;
    }

    public void addIfAbsent(ChunkIndex chunkIndex) {
        // A chunk index with no times is skipped; otherwise its first time becomes the key, and an
        // entry already stored under that key is kept rather than replaced.
        if (chunkIndex.timesUs.length > 0) {
            Long lValueOf = Long.valueOf(chunkIndex.timesUs[0]);
            LinkedHashMap linkedHashMap = this.entriesByKey;
            if (!linkedHashMap.containsKey(lValueOf)) {
                linkedHashMap.put(Long.valueOf(chunkIndex.timesUs[0]), chunkIndex);
            }
        }
    }

    public WorkData build() {
        // Validation runs on the built WorkData before it is returned, so values stored earlier
        // are checked at this point.
        WorkData workData = new WorkData(this.entriesByKey);
        Debug2.validate(workData);
        return workData;
    }

    public void putValue(Object obj, String key) {
        Object obj2;
        // getClass throws NullPointerException for a null key before anything is stored.
        key.getClass();
        // A null value is stored as null under the key.
        if (obj == null) {
            obj2 = null;
        } else {
            Class<?> cls = obj.getClass();
            ClassKey classKeyA = ClassReference.forClass(cls);
            // Values whose class matches one of the listed scalar or boxed-array kinds are stored
            // unchanged; all others go on to the primitive-array cases.
            if (!classKeyA.equals(ClassReference.forClass(boolean.class)) && !classKeyA.equals(ClassReference.forClass(Byte.TYPE)) && !classKeyA.equals(ClassReference.forClass(Integer.TYPE)) && !classKeyA.equals(ClassReference.forClass(Long.TYPE)) && !classKeyA.equals(ClassReference.forClass(Float.TYPE)) && !classKeyA.equals(ClassReference.forClass(Double.TYPE)) && !classKeyA.equals(ClassReference.forClass(String.class)) && !classKeyA.equals(ClassReference.forClass(Boolean[].class)) && !classKeyA.equals(ClassReference.forClass(Byte[].class)) && !classKeyA.equals(ClassReference.forClass(Integer[].class)) && !classKeyA.equals(ClassReference.forClass(Long[].class)) && !classKeyA.equals(ClassReference.forClass(Float[].class)) && !classKeyA.equals(ClassReference.forClass(Double[].class)) && !classKeyA.equals(ClassReference.forClass(String[].class))) {
                // primitive arrays are stored boxed
                if (classKeyA.equals(ClassReference.forClass(boolean[].class))) {
                    boolean[] zArr = (boolean[]) obj;
                    String str = DataLabels.dataLabel;
                    Boolean[] boolArr = new Boolean[zArr.length];
                    for (int i = 0; i < zArr.length; i++) {
                        boolArr[i] = Boolean.valueOf(zArr[i]);
                    }
                    obj2 = boolArr;
                } else if (classKeyA.equals(ClassReference.forClass(byte[].class))) {
                    byte[] bArr = (byte[]) obj;
                    String str2 = DataLabels.dataLabel;
                    Byte[] bArr2 = new Byte[bArr.length];
                    for (int i2 = 0; i2 < bArr.length; i2++) {
                        bArr2[i2] = Byte.valueOf(bArr[i2]);
                    }
                    obj2 = bArr2;
                } else if (classKeyA.equals(ClassReference.forClass(int[].class))) {
                    int[] iArr = (int[]) obj;
                    String str3 = DataLabels.dataLabel;
                    Integer[] numArr = new Integer[iArr.length];
                    for (int i3 = 0; i3 < iArr.length; i3++) {
                        numArr[i3] = Integer.valueOf(iArr[i3]);
                    }
                    obj2 = numArr;
                } else if (classKeyA.equals(ClassReference.forClass(long[].class))) {
                    long[] jArr = (long[]) obj;
                    String strLong = DataLabels.dataLabel;
                    Long[] lArr = new Long[jArr.length];
                    for (int i4 = 0; i4 < jArr.length; i4++) {
                        lArr[i4] = Long.valueOf(jArr[i4]);
                    }
                    obj2 = lArr;
                } else if (classKeyA.equals(ClassReference.forClass(float[].class))) {
                    float[] fArr = (float[]) obj;
                    String str4 = DataLabels.dataLabel;
                    Float[] fArr2 = new Float[fArr.length];
                    for (int i5 = 0; i5 < fArr.length; i5++) {
                        fArr2[i5] = Float.valueOf(fArr[i5]);
                    }
                    obj2 = fArr2;
                } else {
                    // A class not matched by any case goes to throwIllegalArgumentConcat with the
                    // key and its class, and the method returns without storing anything.
                    if (!classKeyA.equals(ClassReference.forClass(double[].class))) {
                        KindedDispatcher.throwIllegalArgumentConcat("Key ", key, " has invalid type ", classKeyA);
                        return;
                    }
                    double[] dArr = (double[]) obj;
                    String str5 = DataLabels.dataLabel;
                    Double[] dArr2 = new Double[dArr.length];
                    for (int i6 = 0; i6 < dArr.length; i6++) {
                        dArr2[i6] = Double.valueOf(dArr[i6]);
                    }
                    obj2 = dArr2;
                }
            } else {
                obj2 = obj;
            }
        }
        // Replaces any earlier value stored under the same key.
        this.entriesByKey.put(key, obj2);
    }

    public void putPrimitive(String key, JsonPrimitive value) {
        // Both arguments are null-checked through getClass; the primitive is stored as it is,
        // without the type checks in putValue.
        key.getClass();
        value.getClass();
        this.entriesByKey.put(key, value);
    }

    public void putAll(HashMap map) {
        map.getClass();
        // Each entry goes through putValue, so primitive arrays are boxed and each unsupported
        // type is rejected on its own; entries copied before a rejected one stay stored.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            putValue(entry.getValue(), str);
        }
    }

    public List removeAllForWorkSpec(String workSpecId) {
        workSpecId.getClass();
        // Matches are collected first and removed in a second pass, because removing from the map
        // while iterating its entry set would make the iteration throw
        // ConcurrentModificationException.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = this.entriesByKey;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            if (DateUtils3.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), workSpecId)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            linkedHashMap2.remove((WorkGenerationalId) it.next());
        }
        // The removed values are collected in insertion order and passed to ListUtils.toList; an
        // id with no entries yields an empty collection.
        return ListUtils.toList(linkedHashMap.values());
    }

    public WorkSpecEntry getOrCreate(WorkGenerationalId id) {
        WorkSpecEntry workSpecEntry;
        LinkedHashMap linkedHashMap = this.entriesByKey;
        Object existing = linkedHashMap.get(id);
        // A missing id, or one mapped to null, gets a new WorkSpecEntry that is stored and
        // returned; later calls with an equal id return that same object.
        if (existing == null) {
            workSpecEntry = new WorkSpecEntry(id);
            linkedHashMap.put(id, workSpecEntry);
        } else {
            workSpecEntry = (WorkSpecEntry) existing;
        }
        return workSpecEntry;
    }
}

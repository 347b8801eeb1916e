/*
 * Merges entries from a go9 preferences store into a ty7 snapshot, skipping any key the snapshot
 * already has. invoke builds a fresh instance holding both arguments and the continuation, then
 * runs invokeSuspend at once, which returns a result without suspending. Names of the snapshot's
 * keys are collected first. The store's entries are filtered against them, and the remaining ones
 * are written into the mx6 returned by the snapshot's c().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferencesSnapshotLambda extends jaa implements i44 {
    public go9 preferences;
    public ty7 snapshot;

    public PreferencesSnapshotLambda(int i, l62 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PreferencesSnapshotLambda preferencesSnapshotLambda = new PreferencesSnapshotLambda(3, (l62) obj3);
        preferencesSnapshotLambda.preferences = (go9) obj;
        preferencesSnapshotLambda.snapshot = (ty7) obj2;
        return preferencesSnapshotLambda.invokeSuspend(vxa.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb5.getCOROUTINE_SUSPENDED();
        xq2.W(obj);
        go9 sharedPreferences = this.preferences;
        ty7 currentPreferences = this.snapshot;
        Iterable<ry7> iterable = (Iterable) currentPreferences.a().keySet();
        // Names go into a list, so each containment check below scans it linearly; e.g. 3 snapshot
        // keys and 5 store entries cost up to 15 comparisons.
        Collection arrayList = new ArrayList(br1.S(iterable, 10));
        for (ry7 name : iterable) {
            arrayList.add(name.getName());
        }
        // Copy only the entries that are not yet present in the snapshot
        Iterable<Map.Entry<String, Object>> entrySet = sharedPreferences.getAll().entrySet();
        // LinkedHashMap keeps the store's iteration order for the writes that follow.
        Map linkedHashMap = new LinkedHashMap();
        for (Object next : entrySet) {
            if (!arrayList.contains((String) ((Map.Entry) next).getKey())) {
                linkedHashMap.put(((Map.Entry) next).getKey(), ((Map.Entry) next).getValue());
            }
        }
        mx6 mutablePreferences = currentPreferences.c();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            // Only Boolean, Float, Integer, Long, String and Set values are copied; any other
            // value type is skipped without error. Each branch wraps the name in a new ry7 key.
            if (value instanceof Boolean) {
                ry7 dataTarget = new ry7(str);
                str.getClass();
                mutablePreferences.g(dataTarget, value);
            } else if (value instanceof Float) {
                ry7 dataTarget2 = new ry7(str);
                str.getClass();
                mutablePreferences.g(dataTarget2, value);
            } else if (value instanceof Integer) {
                ry7 dataTarget3 = new ry7(str);
                str.getClass();
                mutablePreferences.g(dataTarget3, value);
            } else if (value instanceof Long) {
                ry7 dataTarget4 = new ry7(str);
                str.getClass();
                mutablePreferences.g(dataTarget4, value);
            } else if (value instanceof String) {
                ry7 dataTarget5 = new ry7(str);
                str.getClass();
                mutablePreferences.g(dataTarget5, value);
            } else if (value instanceof Set) {
                ry7 dataTarget6 = new ry7(str);
                str.getClass();
                mutablePreferences.g(dataTarget6, (Set) value);
            }
        }
        // When every store key already existed, nothing was written and d() is applied to the
        // untouched mutable object.
        return mutablePreferences.d();
    }
}

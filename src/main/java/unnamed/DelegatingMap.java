/*
 * Wraps a Map and forwards to it in one of two modes chosen by the constructor. Mode 0 wraps a map
 * given by the caller: size, isEmpty, containsKey and get treat an entry under a null key as
 * absent. In the same mode, keySet, entrySet, containsValue and hashCode work through sets built
 * by CommonUtils.filterSet. Mode 1 owns a new HashMap and forwards every call as is. In both
 * modes, put, putAll, remove, clear and values go straight to the backing map. As a result, mode 0
 * can still store a null key, and the value under it still appears in values().
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DelegatingMap extends UnsignedParsers
  implements Map {
  /**
   * 0 when wrapping a given map, 1 when owning a fresh HashMap. Only the constructor chooses it.
   */
  public final int classId;
  public final Map backingMap;

  public DelegatingMap(Map backingMap) {
    super(8);
    this.classId = 0;
    this.backingMap = backingMap;
  }

  public DelegatingMap() {
    super(8);
    this.classId = 1;
    this.backingMap = new HashMap<>();
  }

  /**
   * Both branches return the same backing map; mode 1 only casts it to HashMap.
   */
  public final Map delegate() {
    switch (classId) {
      case 0:
        return backingMap;
      default:
        return (HashMap) backingMap;
    }
  }

  @Override
  public final void clear() {
    delegate().clear();
  }

  @Override
  public boolean containsKey(Object obj) {
    switch (classId) {
      case 0:
        // In mode 0 a null key always reports absent, without asking the backing map.
        return obj != null && delegateContainsKey(obj);
      default:
        return delegateContainsKey(obj);
    }
  }

  @Override
  public boolean containsValue(Object obj) {
    switch (classId) {
      case 0:
        {
          // Scans the values of the entries left in entrySet(), comparing null by identity and
          // other values with equals. The scan takes time linear in the map size, unlike the
          // delegated lookup of mode 1.
          Iterator entryIterator = ((FilteredSet) entrySet()).iterator();
          TransformingIterator transformingIterator = new EntryValueIterator(entryIterator);
          if (obj == null) {
            while (transformingIterator.hasNext()) {
              if (transformingIterator.next() == null) {
                return true;
              }
            }
          } else {
            while (transformingIterator.hasNext()) {
              if (obj.equals(transformingIterator.next())) {
                return true;
              }
            }
          }
          return false;
        }
      default:
        return delegateContainsValue(obj);
    }
  }

  @Override
  public Set entrySet() {
    switch (classId) {
      case 0:
        return CommonUtils.filterSet(delegateEntrySet(), new NullKeyFilter(0));
      default:
        return delegateEntrySet();
    }
  }

  @Override
  public boolean equals(Object obj) {
    switch (classId) {
      case 0:
        // A null argument is never equal. Other objects are compared through
        // CredentialBundleParser.m.
        return obj != null && CredentialBundleParser.m(this, obj);
      default:
        return delegateEquals(obj);
    }
  }

  @Override
  public Object get(Object obj) {
    switch (classId) {
      case 0:
        // In mode 0 a null key always yields null, without a lookup.
        if (obj == null) {
          return null;
        }
        // The value is cast to List, so in this mode every value read through get must be a List
        // or null.
        return (List) delegateGet(obj);
      default:
        return delegateGet(obj);
    }
  }

  public final Set delegateEntrySet() {
    return delegate().entrySet();
  }

  public final boolean delegateContainsKey(Object obj) {
    return delegate().containsKey(obj);
  }

  public final boolean delegateContainsValue(Object obj) {
    return delegate().containsValue(obj);
  }

  // Share of values whose flag is set, as a percentage.
  public double completionPercentage() {
    Map backingMap = this.backingMap;
    // An empty map returns 0.0 instead of dividing by zero.
    if (backingMap.isEmpty()) {
      return 0.0;
    }
    int doneCount = 0;
    int total = 0;
    // Every value must be a TrackedItem, or the loop throws ClassCastException. The loop reads the
    // backing map directly, so in mode 0 a value under a null key is counted too.
    for (TrackedItem item : (Collection<TrackedItem>) backingMap.values()) {
      total++;
      if (item.isDone()) {
        doneCount++;
      }
    }
    // Converts to double before dividing, so 3 done out of 4 gives 3.0 / 4 * 100.0 = 75.0 rather
    // than integer 0.
    return (double) doneCount / total * 100.0;
  }

  @Override
  public int hashCode() {
    switch (classId) {
      case 0:
        // Hashes the set that entrySet returns, so the hash follows what mode 0 exposes rather
        // than the raw backing map.
        return CommonUtils.setHashCode(entrySet());
      default:
        return delegateHashCode();
    }
  }

  public final boolean delegateEquals(Object obj) {
    // Returns true at once for the same object, before delegating to the backing map's equals.
    return obj == this || delegate().equals(obj);
  }

  public final int delegateHashCode() {
    return delegate().hashCode();
  }

  public final Set delegateKeySet() {
    return delegate().keySet();
  }

  public final int delegateSize() {
    return delegate().size();
  }

  public final boolean delegateIsEmpty() {
    return delegate().isEmpty();
  }

  public final Object delegateGet(Object obj) {
    return delegate().get(obj);
  }

  @Override
  public Set keySet() {
    switch (classId) {
      case 0:
        return CommonUtils.filterSet(delegateKeySet(), new NullKeyFilter(1));
      default:
        return delegateKeySet();
    }
  }

  @Override
  public final Collection values() {
    // Not filtered in either mode, so a value stored under a null key is included.
    return delegate().values();
  }

  @Override
  public final Object delegateObject() {
    switch (classId) {
      case 0:
        return backingMap;
      default:
        return (HashMap) backingMap;
    }
  }

  @Override
  public boolean isEmpty() {
    switch (classId) {
      case 0:
        // Also reports empty when the only entry is under the null key: {null=v} has size 1 in the
        // backing map but reads as empty here.
        return delegateIsEmpty() || delegateSize() == 1 && delegateContainsKey(null);
      default:
        return delegateIsEmpty();
    }
  }

  @Override
  public final Object put(Object obj, Object obj2) {
    // Writes are not filtered: mode 0 still stores a null key, even though its reads then hide it.
    return delegate().put(obj, obj2);
  }

  @Override
  public final void putAll(Map map) {
    delegate().putAll(map);
  }

  @Override
  public final Object remove(Object obj) {
    return delegate().remove(obj);
  }

  @Override
  public int size() {
    switch (classId) {
      case 0:
        // Subtracts one when a null key is present, so {null=a, k=b} reports size 1.
        return delegateSize() - (delegateContainsKey(null) ? 1 : 0);
      default:
        return delegateSize();
    }
  }
}

/*
 * Mutable, chainable builder for a configuration made of integer limits, two flags, several lists,
 * a policy, a names list, a map of entries and a set of ids. The no-argument constructor starts
 * every limit at Integer.MAX_VALUE, both flags and useDefaultNames at true, every list at the
 * empty ImmutableList, and the map and set empty. build passes the whole builder to a
 * ConfigSnapshot constructor. copyFrom goes the other way and loads a snapshot's values back in.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ConfigBuilder {
    public int firstMax;
    public int secondMax;
    public int thirdMax;
    public int fourthMax;
    public int fifthMax;
    public int sixthMax;
    public boolean firstEnabled;
    public boolean secondEnabled;
    public ArrayCollectionFactory firstList;
    public ArrayCollectionFactory secondList;
    public ArrayCollectionFactory thirdList;
    public ArrayCollectionFactory fourthList;
    public ArrayCollectionFactory fifthList;
    public int seventhMax;
    public int eighthMax;
    public ArrayCollectionFactory sixthList;
    public ConfigPolicy policy;
    public ArrayCollectionFactory names;
    public boolean useDefaultNames;
    public ArrayCollectionFactory seventhList;
    public int limitMode;
    public HashMap entries;
    public HashSet ids;

    public ConfigBuilder() {
        this.firstMax = Integer.MAX_VALUE;
        this.secondMax = Integer.MAX_VALUE;
        this.thirdMax = Integer.MAX_VALUE;
        this.fourthMax = Integer.MAX_VALUE;
        this.fifthMax = Integer.MAX_VALUE;
        this.sixthMax = Integer.MAX_VALUE;
        this.firstEnabled = true;
        this.secondEnabled = true;
        ListMarker listMarker = ArrayCollectionFactory.MARKER;
        ImmutableList immutableList = ImmutableList.EMPTY;
        this.firstList = immutableList;
        this.secondList = immutableList;
        this.thirdList = immutableList;
        this.fourthList = immutableList;
        this.fifthList = immutableList;
        this.seventhMax = Integer.MAX_VALUE;
        this.eighthMax = Integer.MAX_VALUE;
        this.sixthList = immutableList;
        this.policy = ConfigPolicy.DEFAULT;
        this.names = immutableList;
        this.useDefaultNames = true;
        this.seventhList = immutableList;
        this.limitMode = 0;
        this.entries = new HashMap();
        this.ids = new HashSet();
    }

    public ConfigSnapshot build() {
        return new ConfigSnapshot(this);
    }

    /**
     * Deletes through the iterator, which is how entries can be removed while walking the map's
     * values. Every entry whose type equals i is removed, and nothing changes when none match.
     */
    public ConfigBuilder removeByType(int i) {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            if (((ConfigEntry) it.next()).getType() == i) {
                it.remove();
            }
        }
        return this;
    }

    public final void copyFrom(ConfigSnapshot configSnapshot) {
        this.firstMax = configSnapshot.firstMax;
        this.secondMax = configSnapshot.secondMax;
        this.thirdMax = configSnapshot.thirdMax;
        this.fourthMax = configSnapshot.fourthMax;
        this.fifthMax = configSnapshot.fifthMax;
        this.sixthMax = configSnapshot.sixthMax;
        this.firstEnabled = configSnapshot.firstEnabled;
        this.secondEnabled = configSnapshot.secondEnabled;
        this.secondList = configSnapshot.secondList;
        this.firstList = configSnapshot.firstList;
        this.thirdList = configSnapshot.thirdList;
        this.fourthList = configSnapshot.fourthList;
        this.fifthList = configSnapshot.fifthList;
        this.seventhMax = configSnapshot.seventhMax;
        this.eighthMax = configSnapshot.eighthMax;
        this.sixthList = configSnapshot.sixthList;
        this.policy = configSnapshot.policy;
        this.names = configSnapshot.names;
        this.useDefaultNames = configSnapshot.useDefaultNames;
        this.seventhList = configSnapshot.seventhList;
        this.limitMode = configSnapshot.limitMode;
        // The id set and entry map are copied into new collections, so later edits on this builder
        // change neither of the snapshot's collection objects. The list fields and the policy are
        // shared by reference.
        this.ids = new HashSet(configSnapshot.ids);
        this.entries = new HashMap(configSnapshot.entries);
    }

    /**
     * Replaces rather than merges: the old ids are cleared first, then every element of the
     * argument is added.
     */
    public ConfigBuilder setIds(Set set) {
        this.ids.clear();
        this.ids.addAll(set);
        return this;
    }

    /**
     * Sets limitMode to -3. The no-argument constructor starts it at 0.
     */
    public ConfigBuilder setUnlimited() {
        this.limitMode = -3;
        return this;
    }

    /**
     * The removal has to come first. If the put ran first and the new entry's type matched,
     * removeByType would delete the new entry too. After this call, the new entry is the only one
     * of its type that it leaves in the map.
     */
    public ConfigBuilder addEntry(ConfigEntry configEntry) {
        removeByType(configEntry.getType());
        this.entries.put(configEntry.key, configEntry);
        return this;
    }

    /**
     * Calls setNames with no arguments, so names becomes an empty list and useDefaultNames becomes
     * false.
     */
    public ConfigBuilder applyDefaults() {
        return setNames();
    }

    /**
     * Each name is normalized by ChannelMasks.normalizeName and collected in order. A null element
     * makes getClass throw before names or useDefaultNames is assigned, so both keep their old
     * values.
     */
    public ConfigBuilder setNames(String... strArr) {
        ListBuilder builder = ArrayCollectionFactory.newBuilder();
        for (String str : strArr) {
            str.getClass();
            builder.add(ChannelMasks.normalizeName(str));
        }
        this.names = builder.build();
        this.useDefaultNames = false;
        return this;
    }

    /**
     * Only clears the flag. The names list is left as it is.
     */
    public ConfigBuilder disable() {
        this.useDefaultNames = false;
        return this;
    }

    /**
     * The int is boxed to an Integer. Adding an id that is already present, or removing one that
     * is absent, leaves the set unchanged.
     */
    public ConfigBuilder setIdEnabled(int i, boolean z) {
        HashSet hashSet = this.ids;
        if (z) {
            hashSet.add(i);
        } else {
            hashSet.remove(i);
        }
        return this;
    }

    /**
     * Leaves every field at the Java default (0, false or null), so entries and ids must be
     * assigned, for example by copyFrom, before any method that uses them is called.
     */
    public ConfigBuilder(int i) {
    }
}

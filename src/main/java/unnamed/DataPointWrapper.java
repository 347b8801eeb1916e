/*
 * Builder-side view of a health data point. Each getter reads through to the DataPointBuilder held
 * in the inherited instance field, and each of the three mutators calls copyOnWrite before
 * changing that builder. Map and list getters wrap the builder's collections in unmodifiable
 * views, so callers can change entries only through putValue and putSubTypeDataList. The
 * deprecated getValues and getSubTypeDataLists return the same views as their Map-named forms.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DataPointWrapper extends ProtoWrapper implements HealthDataRecordOrBuilder {
    public DataPointWrapper(BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public ApplicationIdMessage getDataOrigin() {
        // Every accessor here casts instance to DataPointBuilder, so the parent class must hold
        // that type.
        return ((DataPointBuilder) this.instance).getDataOrigin();
    }

    @Override
    public DataType4 getDataType() {
        return ((DataPointBuilder) this.instance).getDataType();
    }

    @Override
    public StatisticValue getMin() {
        return ((DataPointBuilder) this.instance).getMin();
    }

    @Override
    public StatisticValue getMax() {
        return ((DataPointBuilder) this.instance).getMax();
    }

    @Override
    public StatisticValue getAvg() {
        return ((DataPointBuilder) this.instance).getAvg();
    }

    @Override
    public long getUpdateTimeMillis() {
        return ((DataPointBuilder) this.instance).getUpdateTimeMillis();
    }

    @Override
    public long getStartTimeMillis() {
        return ((DataPointBuilder) this.instance).getStartTimeMillis();
    }

    @Override
    public long getEndTimeMillis() {
        return ((DataPointBuilder) this.instance).getEndTimeMillis();
    }

    @Override
    public long getInstantTimeMillis() {
        return ((DataPointBuilder) this.instance).getInstantTimeMillis();
    }

    @Override
    public int getStartZoneOffsetSeconds() {
        return ((DataPointBuilder) this.instance).getStartZoneOffsetSeconds();
    }

    @Override
    public int getEndZoneOffsetSeconds() {
        return ((DataPointBuilder) this.instance).getEndZoneOffsetSeconds();
    }

    @Override
    public long getClientVersion() {
        return ((DataPointBuilder) this.instance).getClientVersion();
    }

    @Override
    public String getClientId() {
        return ((DataPointBuilder) this.instance).getClientId();
    }

    @Override
    public ByteString getClientIdBytes() {
        return ((DataPointBuilder) this.instance).getClientIdBytes();
    }

    @Override
    public String getUid() {
        return ((DataPointBuilder) this.instance).getUid();
    }

    @Override
    public ByteString getUidBytes() {
        return ((DataPointBuilder) this.instance).getUidBytes();
    }

    @Override
    public int getRecordingMethod() {
        return ((DataPointBuilder) this.instance).getRecordingMethod();
    }

    @Override
    public Device getDevice() {
        return ((DataPointBuilder) this.instance).getDevice();
    }

    @Override
    public int getValuesCount() {
        // The count is the size of the builder's values map, so it includes entries added through
        // putValue.
        return ((DataPointBuilder) this.instance).getValuesMap().size();
    }

    @Override
    @Deprecated
    public Map<String, Value> getValues() {
        return getValuesMap();
    }

    @Override
    public Map<String, Value> getValuesMap() {
        // Read-only wrapper over the builder's map; calling put or remove on the returned map
        // throws UnsupportedOperationException.
        return Collections.unmodifiableMap(((DataPointBuilder) this.instance).getValuesMap());
    }

    @Override
    public int getSubTypeDataListsCount() {
        // Derived from the map size in the same way as getValuesCount.
        return ((DataPointBuilder) this.instance).getSubTypeDataListsMap().size();
    }

    @Override
    @Deprecated
    public Map<String, DataList> getSubTypeDataLists() {
        return getSubTypeDataListsMap();
    }

    @Override
    public Map<String, DataList> getSubTypeDataListsMap() {
        return Collections.unmodifiableMap(((DataPointBuilder) this.instance).getSubTypeDataListsMap());
    }

    @Override
    public List<ValuePoint> getSeriesValuesList() {
        // Same read-only wrapping for the series list, whose size getSeriesValuesCount also
        // reports.
        return Collections.unmodifiableList(((DataPointBuilder) this.instance).getSeriesValuesList());
    }

    @Override
    public int getSeriesValuesCount() {
        return ((DataPointBuilder) this.instance).getSeriesValuesCount();
    }

    @Override
    public String getOriginSampleUid() {
        return ((DataPointBuilder) this.instance).getOriginSampleUid();
    }

    @Override
    public ByteString getOriginSampleUidBytes() {
        return ((DataPointBuilder) this.instance).getOriginSampleUidBytes();
    }

    @Override
    public String getOriginSeriesUid() {
        return ((DataPointBuilder) this.instance).getOriginSeriesUid();
    }

    @Override
    public ByteString getOriginSeriesUidBytes() {
        return ((DataPointBuilder) this.instance).getOriginSeriesUidBytes();
    }

    @Override
    public int getZoneOffsetSeconds() {
        return ((DataPointBuilder) this.instance).getZoneOffsetSeconds();
    }

    public void putSubTypeDataList(String key, DataList dataList) {
        // copyOnWrite runs first, and the mutable map is fetched afterwards, so the put goes to
        // whatever builder copyOnWrite leaves in instance.
        copyOnWrite();

        DataPointBuilder.mutableSubTypeDataListsMap((DataPointBuilder) this.instance).put(key, dataList);
    }

    /**
     * The value comes first and the key second, the reverse of putSubTypeDataList; because Map.put
     * replaces, a duplicate key overwrites the earlier value.
     */
    public void putValue(Value value, String key) {
        copyOnWrite();

        DataPointBuilder.mutableValuesMap((DataPointBuilder) this.instance).put(key, value);
    }

    public void setDataType(DataType4 dataType) {
        copyOnWrite();

        // The data type is set through a static helper on the builder rather than an instance
        // setter, again after copyOnWrite.
        DataPointBuilder.applyDataType((DataPointBuilder) this.instance, dataType);
    }
}

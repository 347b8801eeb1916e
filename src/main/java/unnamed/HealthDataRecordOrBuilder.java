/*
 * Read-only view of a health data record in the shape of protobuf-generated OrBuilder interfaces,
 * so a built record and its builder can be read through the same getters. Each string field also
 * has a bytes getter, and the series, values and sub-type list fields each have a count getter.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface HealthDataRecordOrBuilder extends DefaultInstanceProvider {
   ApplicationIdMessage getDataOrigin();

   NameMessage getDataType();

   long getStartTimeMillis();

   long getEndTimeMillis();

   long getInstantTimeMillis();

   int getStartZoneOffsetSeconds();

   int getEndZoneOffsetSeconds();

   int getZoneOffsetSeconds();

   long getUpdateTimeMillis();

   long getClientVersion();

   String getClientId();

   ByteString2 getClientIdBytes();

   String getUid();

   ByteString2 getUidBytes();

   Device getDevice();

   int getRecordingMethod();

   List<ValuePoint> getSeriesValuesList();

   int getSeriesValuesCount();

   String getOriginSampleUid();

   ByteString2 getOriginSampleUidBytes();

   String getOriginSeriesUid();

   ByteString2 getOriginSeriesUidBytes();

   int getValuesCount();

   /**
    * Marked deprecated next to getValuesMap; new code should read the Map form.
    */
   @Deprecated
   Map<String, Value> getValues();

   Map<String, Value> getValuesMap();

   int getSubTypeDataListsCount();

   @Deprecated
   Map<String, DataList> getSubTypeDataLists();

   Map<String, DataList> getSubTypeDataListsMap();

   StatisticValue getAvg();

   StatisticValue getMax();

   StatisticValue getMin();

   @Override
   Message2 getDefaultInstanceForType();
}

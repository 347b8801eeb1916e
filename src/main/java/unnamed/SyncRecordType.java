/*
 * Four sync-record categories, each with a fixed int code and a display title that is looked up
 * from string resources through WaterUtils on every getTitle call.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncRecordType {
   /**
    * Raw values 0 to 3 follow declaration order, so getRawValue equals ordinal for each constant.
    */
   TotalRecords(0),
   TotalSyncRecords(1),
   TotalNotSyncRecords(2),
   GoogleSyncStatus(3);

   /**
    * The entries list is built once from values() when the enum class initialises.
    */
   private static final EnumEntries<SyncRecordType> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int rawValue;

   SyncRecordType(int rawValue) {
      this.rawValue = rawValue;
   }

   public static EnumEntries<SyncRecordType> getEntries() {
      return $ENTRIES;
   }

   public final int getRawValue() {
      return this.rawValue;
   }

   public final String getTitle() {
      // Each constant maps to its own string resource id; the lookup goes through the static
      // WaterUtils.getString.
      switch (this) {
         case TotalRecords: {
            WaterUtils instance = WaterUtils.instance;
            String title = WaterUtils.getString(StringResourceIds.str_total_records);
            return title;
         }
         case TotalSyncRecords: {
            WaterUtils instance = WaterUtils.instance;
            String title = WaterUtils.getString(StringResourceIds.str_total_synced_records);
            return title;
         }
         case TotalNotSyncRecords: {
            WaterUtils instance = WaterUtils.instance;
            String title = WaterUtils.getString(StringResourceIds.st_total_not_synced);
            return title;
         }
         case GoogleSyncStatus: {
            WaterUtils instance = WaterUtils.instance;
            String title = WaterUtils.getString(StringResourceIds.str_is_sync_running);
            return title;
         }
         default:
            // No declared constant reaches this branch. It calls throwProtocolException and
            // returns null if that call returns.
            FeatureInitializer.throwProtocolException();
            return null;
      }
   }
}

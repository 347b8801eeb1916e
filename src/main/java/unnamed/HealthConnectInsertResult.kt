package unnamed

/** Outcome of one insertRecords call of HealthConnectWaterSync.insertRecordsWithRetry. */
class InsertSuccess(val recordIds: List<String>)

/** The quota ran out and stayed out through the retries: no later chunk is sent. */
object InsertFailurePermanent

/** Any other failure: the chunk's records are sent again one by one. */
object InsertFailureTransient

/** The Health Connect sync columns written to one water-log row after its record was inserted. */
class WaterSyncUpdate(
    val isHealthConnectSync: Int,
    val healthConnectUUID: String,
    val healthConnectDataOrigin: String,
    val isCloudKitSync: Int,
    val isCloudKitUpdate: Int,
    val lastUpdatedDate: String,
    val waterLogUniqueId: String,
)

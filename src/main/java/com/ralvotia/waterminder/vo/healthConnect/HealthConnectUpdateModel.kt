/*
 * Holds one row of Health Connect sync state for a water log entry, keyed by waterLogUniqueId.
 * uploadLocalUpdates builds these with the returned Health Connect record id and passes the list
 * to CupDao.insertHealthConnectUpdates.
 */
package com.ralvotia.waterminder.vo.healthConnect

class HealthConnectUpdateModel {
    var isHealthConnectSync = 0

    /**
     * These String properties have no initializers, which compiles only because the single
     * constructor assigns every one of them. The Int flags default to 0 but are overwritten there
     * as well.
     */
    var healthConnectUUID: String

    var healthConnectDataOrigin: String

    var isCloudKitSync = 0

    var isCloudKitUpdate = 0
    var lastUpdatedDate: String

    var waterLogUniqueId: String

    constructor(
        isHealthConnectSync: Int,
        healthConnectUUID: String,
        healthConnectDataOrigin: String,
        isCloudKitSync: Int,
        isCloudKitUpdate: Int,
        lastUpdatedDate: String,
        waterLogUniqueId: String
    ) {
        this.isHealthConnectSync = isHealthConnectSync
        this.healthConnectUUID = healthConnectUUID
        this.healthConnectDataOrigin = healthConnectDataOrigin
        this.isCloudKitSync = isCloudKitSync
        this.isCloudKitUpdate = isCloudKitUpdate
        this.lastUpdatedDate = lastUpdatedDate
        this.waterLogUniqueId = waterLogUniqueId

    }
}

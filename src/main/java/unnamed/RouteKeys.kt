/*
 * Maps each kind of synced payload to its data-layer path; History sits below BaseData's path.
 */
package unnamed

/**
 * Data-layer paths the watch writes for the phone. They mirror the phone's own [DataSection]
 * paths under "/dataWear": the base data (profile, settings and today's logs) at the root, and the
 * water history in chunks below "/dataWear/history". "/dataWear/complete" marks the end of a sync.
 */
enum class RouteKeys(val path: String) {
    BaseData("/dataWear"),
    History("/dataWear/history")
}

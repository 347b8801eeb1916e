package statsstate

/** Where PelririxStats.initialise has got to. */
enum class SdkState {
    NOT_INITIALISED,
    WAITING_FOR_CDO_ID,
    INITIALISED
}

package unnamed

/** One premium feature row of the offer screens; the id keys the row in its list. */
data class FeatureItem(val id: String)

package unnamed

/** The most frequent sample of a nutrient, how often it was seen, and whether any sighting was high-confidence. */
data class SampleCandidate(val sample: Sample, val count: Int, val hasHighConfidenceObservation: Boolean)

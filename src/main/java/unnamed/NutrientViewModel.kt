package unnamed

import androidx.compose.runtime.mutableStateOf
import com.google.mlkit.vision.text.Text
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry

class NutrientViewModel : BaseViewModel() {
    /** The serving size read from the label, when a frame showed one. */
    var delegate: ParsedAmount? = null

    val entriesState = mutableStateOf<List<NutrientEntry>>(emptyList())
    val servingSizeTextState = mutableStateOf<String?>(null)

    val entries: List<NutrientEntry>
        get() = entriesState.value

    val hasDetectedNutrients: Boolean
        get() = entries.isNotEmpty()

    val servingSizeText: String?
        get() = servingSizeTextState.value

    /**
     * Observations collected for each [Nutrient].
     */
    var observationsByKey: HashMap<Nutrient, List<Observation>> = HashMap()

    /**
     * Picks the [Sample] for [key] from its observations: the most frequent sample
     * wins. A previously chosen, different sample is only replaced when the new one
     * was observed at least twice; otherwise a new choice needs two observations or
     * a high-confidence one. Returns the previously chosen sample when no new choice
     * is made.
     */
    fun resolveSample(key: Nutrient): Sample? {
        // Null when the key has no list or an empty one; the previous choice is then returned
        // unchanged.
        val chosen = observationsByKey[key]?.takeIf { it.isNotEmpty() }?.let { observations ->
            // Count per sample, remembering whether any observation was high-confidence.
            val tallies = HashMap<Sample, Pair<Int, Boolean>>()
            for (obs in observations) {
                val tally = tallies[obs.sample] ?: Pair(0, false)
                tallies[obs.sample] = Pair(tally.first + 1, tally.second || obs.highConfidence)
            }
            // Equal counts are settled by high confidence (true beats false); any tie left is
            // decided by HashMap iteration order.
            tallies.entries.maxWithOrNull(
                Comparator<Map.Entry<Sample, Pair<Int, Boolean>>> { left, right ->
                    val byCount = left.value.first.compareTo(right.value.first)
                    if (byCount != 0) byCount else left.value.second.compareTo(right.value.second)
                }
            )?.let { best ->
                SampleCandidate(best.key, best.value.first, best.value.second)
            }
        }
        val previousSample: Sample? = lastSampleByKey[key]
        if (chosen == null) {
            return previousSample
        }
        // Previous A, new B seen once (even with high confidence): A stays. B seen twice: B
        // replaces A.
        val keepPrevious = if (previousSample != null && previousSample != chosen.sample) {
            chosen.count < 2
        } else {
            // With no previous choice, or the same one, a single low-confidence observation is not
            // enough, so the previous value (possibly null) is returned.
            chosen.count < 2 && !chosen.hasHighConfidenceObservation
        }
        if (keepPrevious) {
            return previousSample
        }
        // Only an accepted choice is remembered.
        lastSampleByKey[key] = chosen.sample
        return chosen.sample
    }

    /**
     * The last [Sample] chosen for each [Nutrient].
     */
    var lastSampleByKey: HashMap<Nutrient, Sample> = HashMap()

    /** Forgets everything read so far, for a new scan. */
    fun reset() {
        observationsByKey = HashMap()
        lastSampleByKey = HashMap()
        delegate = null
        entriesState.value = emptyList()
        servingSizeTextState.value = null
    }

    /**
     * Reads one camera frame's recognised text: every nutrient the label parser finds adds an
     * observation (high-confidence when the frame parsed as a whole label), and the entries are
     * rebuilt from the samples chosen per nutrient.
     */
    fun processFrame(text: Text) {
        val lines = text.textBlocks.flatMap { block -> block.lines.map { it.text } }
        if (lines.isEmpty()) return
        val result = NutritionLabelParser.parseLabel(lines)
        for (entry in result.nutrients) {
            val observations = observationsByKey[entry.nutrient] ?: emptyList()
            observationsByKey[entry.nutrient] = observations + Observation(Sample(entry.amount, entry.unit), result.success)
        }
        result.servingAmount?.let { delegate = it }
        val resolved = Nutrient.values().mapNotNull { nutrient ->
            resolveSample(nutrient)?.let { NutrientEntry(nutrient, it.amount, it.unit) }
        }
        entriesState.value = resolved
        servingSizeTextState.value = delegate?.displayText
    }
}

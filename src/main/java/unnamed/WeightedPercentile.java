/*
 * Keeps a bounded, weighted set of float samples and reports their weighted median. addSample
 * sorts with ASC_COMPARATOR, appends the sample, then trims weight from position 0 until the total
 * is at most 2000. weightedMedian sorts with DESC_COMPARATOR and walks the list to the half-weight
 * point. currentSortOrder records which comparator last sorted the list, so repeated calls of the
 * same kind skip the sort, and removed sample objects are pooled for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedPercentile {
    public static final SampleComparator ASC_COMPARATOR = new SampleComparator(6);
    public static final SampleComparator DESC_COMPARATOR = new SampleComparator(7);
    private static final int MAX_RECYCLED_SAMPLES = 5;
    private static final int MAX_WEIGHT = 2000;
    public int nextSampleIndex;
    public int totalWeight;
    public int recycledSampleCount;
    /**
     * Pool of up to five discarded samples; recycledSampleCount is how many are held, and samples
     * are taken from and returned to its top end.
     */
    public final WeightedSample[] recycledSamples = new WeightedSample[MAX_RECYCLED_SAMPLES];
    public final ArrayList samples = new ArrayList<>();
    // -1 until the samples have been sorted for the first time
    public int currentSortOrder = -1;

    public final void addSample(float value, int weight) {
        WeightedSample weightedSample;
        if (this.currentSortOrder != 1) {
            Collections.sort(this.samples, ASC_COMPARATOR);
            this.currentSortOrder = 1;
        }
        int recycledCount = this.recycledSampleCount;
        if (recycledCount > 0) {
            WeightedSample[] weightedSampleArr = this.recycledSamples;
            int newRecycledCount = recycledCount - 1;
            this.recycledSampleCount = newRecycledCount;
            weightedSample = weightedSampleArr[newRecycledCount];
        } else {
            weightedSample = new WeightedSample();
        }
        weightedSample.index = this.nextSampleIndex++;
        weightedSample.weight = weight;
        weightedSample.value = value;
        this.samples.add(weightedSample);
        this.totalWeight += weight;
        // Trim weight from the first sample until the total fits within MAX_WEIGHT.
        while (true) {
            int currentTotal = this.totalWeight;
            if (currentTotal <= MAX_WEIGHT) {
                return;
            }
            int excess = currentTotal - MAX_WEIGHT;
            WeightedSample firstSample = (WeightedSample) this.samples.get(0);
            int firstWeight = firstSample.weight;
            // Example with a total of 2200 (excess 200): a first sample of weight 150 is removed
            // and pooled, leaving 2050; if the next sample weighs 400, it is cut to 350 and the
            // total becomes exactly 2000.
            if (firstWeight <= excess) {
                this.totalWeight -= firstWeight;
                this.samples.remove(0);
                int count = this.recycledSampleCount;
                // When the pool is already full, the removed sample is dropped rather than pooled.
                if (count < MAX_RECYCLED_SAMPLES) {
                    int newCount = count + 1;
                    this.recycledSampleCount = newCount;
                    this.recycledSamples[newCount - 1] = firstSample;
                }
            } else {
                firstSample.weight = firstWeight - excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float weightedMedian() {
        if (this.currentSortOrder != 0) {
            Collections.sort(this.samples, DESC_COMPARATOR);
            this.currentSortOrder = 0;
        }
        // Example: weights 3, 5 and 2 in sorted order give a half of 5.0; the running sum 3 falls
        // short and 8 reaches it, so the second sample's value is returned.
        float halfWeight = this.totalWeight * 0.5f;
        int accumulatedWeight = 0;
        for (int i = 0; i < this.samples.size(); i++) {
            WeightedSample weightedSample = (WeightedSample) this.samples.get(i);
            accumulatedWeight += weightedSample.weight;
            if (accumulatedWeight >= halfWeight) {
                return weightedSample.value;
            }
        }
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        return ((WeightedSample) this.samples.get(this.samples.size() - 1)).value;
    }
}

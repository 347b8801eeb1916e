/*
 * Receives float sample arrays with timestamps, and handles flush requests.
 */
package unnamed;

public interface SampleSink {
    void flush();

    void onSample(float[] values, long timestamp);
}

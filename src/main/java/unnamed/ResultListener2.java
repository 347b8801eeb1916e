/*
 * Callback interface that is handed an Outcome and a CaptureConfigBuilder in one call.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(Outcome outcome, CaptureConfigBuilder captureConfigBuilder);
}

/*
 * A callback that receives an integer progress value.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int progress);
}

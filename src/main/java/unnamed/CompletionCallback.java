/*
 * A callback with no arguments and no result, used only to signal completion.
 */
package unnamed;

/** Told once every collection of a FirestoreBatchHelper.deleteCollections run was handled. */
public interface CompletionCallback {
    void invoke();
}

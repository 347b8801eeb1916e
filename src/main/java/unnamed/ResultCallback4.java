/*
 * Declares a callback that receives either a successful result object or the failure.
 */
package unnamed;

public interface ResultCallback4 {
    void onSuccess(Object o);
    void onFailure(Throwable t);
}

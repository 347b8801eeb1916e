/*
 * Callback that takes a result value together with a ResultConsumer in one call.
 */
package unnamed;

public interface ResultCallback3 {
   void onResult(Object value, ResultConsumer consumer);
}

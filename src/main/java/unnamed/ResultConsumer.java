/*
 * Callback that receives one result object and returns nothing.
 */
package unnamed;

public interface ResultConsumer {
    void accept(Object obj);
}

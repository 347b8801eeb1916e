/*
 * Extends SqlStatement with getCount, getElapsedMillis and a reset operation.
 */
package unnamed;

public interface TimedSource extends SqlStatement {
    int getCount();

    long getElapsedMillis();

    void reset();
}

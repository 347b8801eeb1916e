/*
 * A single-method interface whose accept takes another Visitable.
 */
package unnamed;

public interface Visitable {
    void accept(Visitable visitable);
}

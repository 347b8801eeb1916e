/*
 * Single-method contract for handing back some held object of unspecified type.
 */
package unnamed;

public interface ObjectHolder2 {
    Object getObject();
}

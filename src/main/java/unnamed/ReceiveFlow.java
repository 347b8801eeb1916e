/*
 * Joins Setter and SuspendFunction2 without adding members.
 */
package unnamed;

public interface ReceiveFlow extends Setter, SuspendFunction2 {
}

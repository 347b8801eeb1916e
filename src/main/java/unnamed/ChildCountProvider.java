/*
 * Single-method contract for reporting how many children something holds.
 */
package unnamed;

public interface ChildCountProvider {
   int getChildCount();
}

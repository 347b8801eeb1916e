/*
 * Declares one operation mapping an hga target to an adjusted hga.
 */
package unnamed;

public interface DateAdjuster {
   hga adjustInto(hga target);
}

/*
 * Three states, with ordinals 0 to 2 in the listed order.
 */
package unnamed;

public enum LifecycleState2 {
  ENABLED,
  DISABLED,
  DESTROYED
}

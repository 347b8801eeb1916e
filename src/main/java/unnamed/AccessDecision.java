/*
 * Four decision constants; their ordinals 0 to 3 follow declaration order.
 */
package unnamed;

public enum AccessDecision {

  ALLOW,

  INDECISIVE,

  BLOCK_INACCESSIBLE,

  BLOCK_ALL
}

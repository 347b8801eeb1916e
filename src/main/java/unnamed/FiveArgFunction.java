/*
 * Functional type whose single method takes five Object arguments and returns an Object.
 */
package unnamed;

public interface FiveArgFunction extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}

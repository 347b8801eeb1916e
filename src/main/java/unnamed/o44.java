/*
 * Declares an eight-argument function type that extends j44.
 */
package unnamed;

public interface o44 extends j44 {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
}

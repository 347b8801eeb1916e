/*
 * Declares one method returning a zm6 default instance for the type.
 */
package unnamed;

public interface en6 {
  zm6 getDefaultInstanceForType();
}

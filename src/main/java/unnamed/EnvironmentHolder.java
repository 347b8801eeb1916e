/*
 * Holds one process-wide Environment, created on first use and replaceable for tests.
 */
package unnamed;

public abstract class EnvironmentHolder {
  public static volatile Environment instance;

  // Lazily creates the shared environment using double-checked locking.
  public static Environment getEnvironmentInstance() {
    // The volatile field is read once, so the later checks and the return all use the same value.
    Environment current = instance;
    if (current == null) {
      synchronized (EnvironmentHolder.class) {
        current = instance;
        if (current == null) {
          current = new DefaultEnvironment();
          instance = current;
        }
      }
    }
    return current;
  }

  public static void setEnvironmentInstanceForTest(Environment environment) {
    synchronized (EnvironmentHolder.class) {
      instance = environment;
    }
  }
}

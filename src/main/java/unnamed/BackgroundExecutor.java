/*
 * Creates one shared cached thread pool in a static initializer, which runs once when the class is
 * first used.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor {
  public static final ExecutorService executor;

  static {
      RuntimeEnvironment environment = (RuntimeEnvironment) EnvironmentHolder.getEnvironmentInstance();
      executor = Executors.newCachedThreadPool();
   }
}

/*
 * Abstract Source whose implementations must also report an integer count.
 */
package unnamed;

public abstract class CountingSource implements Source {
  public abstract int getCount();
}

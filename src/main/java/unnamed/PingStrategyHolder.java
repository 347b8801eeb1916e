/*
 * Holds a single PingStrategy fixed at construction.
 */
package unnamed;

public final class PingStrategyHolder {
  public final PingStrategy delegate;

  public PingStrategyHolder(PingStrategy delegate) {
    this.delegate = delegate;
  }
}

package unnamed;

/** Status and configuration pair. */
public final class StatusConfigHolder {
  /**
   * status must not be null; config may be null and is stored as given.
   */
  public final EventType status;
  public final Object config;

  /** Status and configuration pair. */
  public StatusConfigHolder(EventType status, Object config) {
    Checks.checkNotNull(status, "status");
    this.status = status;
    this.config = config;
  }

  /** config. */
  public Object getConfig() {
    return config;
  }

  /** Always returns {@code null}. */
  public Interceptor getInterceptor() {
    return null;
  }

  /** status. */
  public EventType getStatus() {
    return status;
  }
}

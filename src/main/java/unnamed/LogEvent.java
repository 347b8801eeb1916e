package unnamed;

/**
 * Read-only view of one log event. Time comes as wall time and uptime, both in milliseconds, plus
 * a timezone offset in seconds.
 */
public abstract class LogEvent {
  /** Gets the event time in milliseconds. */
  public abstract long getEventTimeMs();

  /** Gets this event's code. */
  public abstract Integer getEventCode();

  /** Gets raw event bytes. */
  public abstract byte[] getSourceExtension();

  /** Gets the source extension as proto3 JSON. */
  public abstract String getSourceExtensionJsonProto3();

  /** Gets the event uptime in milliseconds. */
  public abstract long getEventUptimeMs();

  /** Gets the timezone offset in seconds. */
  public abstract long getTimezoneOffsetSeconds();

  /** Gets the network connection information. */
  public abstract NetworkConnectionDetails getNetworkConnectionInfo();

  /** Gets the experiment IDs. */
  public abstract ExperimentIdList getExperimentIds();

  /** Gets the compliance data. */
  public abstract ComplianceInfo getComplianceData();
}

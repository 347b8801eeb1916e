/*
 * Abstract description of a log request: client info, events, a numeric or named log source, a QoS
 * tier, and wall-clock and uptime timestamps.
 */
package unnamed;

import java.util.List;

public abstract class LogRequest2 {
    public abstract ClientInfoSource getClientInfo();

    public abstract List<LogEventData> getLogEvents();

    public abstract Integer getLogSource();

    public abstract String getLogSourceName();

    public abstract QosLevel getQosTier();

    public abstract long getRequestTimeMs();

    public abstract long getRequestUptimeMs();
}

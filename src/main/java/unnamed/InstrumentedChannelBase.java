/*
 * Abstract subchannel base; each subclass must supply a LogSource.
 */
package unnamed;

public abstract class InstrumentedChannelBase extends SubchannelBase {
    public abstract LogSource getInstrumentedInternalSubchannel();
}

/*
 * Contract for applying a live configuration and for reading or overriding the target live offset,
 * in microseconds.
 */
package unnamed;

public interface LiveOffsetControl {

  public void setLiveConfiguration(LiveConfiguration liveConfiguration);

  public long getTargetLiveOffsetUs();

  public void setTargetLiveOffsetOverrideUs(long liveOffsetOverrideUs);

}

package unnamed;

import java.util.List;

/** Interface for a native ads content which also provides an assets. */
public interface NativeAdContent {

  /** Returns the names of the available assets. */

  public List<String> getAvailableAssetNames();

  /** Returns the custom format id of the ad. */

  public String getCustomFormatId();

  /** Returns an {@link MediaContent} object associated with this ad. */

  public abstract MediaContent getMediaContent();

  /** Returns the {@link DisplayOpenMeasurement} object associated with this ad. */

  public DisplayOpenMeasurement getDisplayOpenMeasurement();
}

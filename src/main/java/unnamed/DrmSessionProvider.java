/*
 * Holds an optional HTTP data source factory for DRM requests, which the setter assigns. The
 * load-error policy and user-agent setters accept their arguments and discard them. lock is
 * created once per instance.
 */
package unnamed;

import java.util.HashMap;

public final class DrmSessionProvider implements Options {
  public final Object lock;
  public HttpDataSourceFactory drmHttpDataSourceFactory;

  public DrmSessionProvider() {
    this.lock = new Object();
  }

  /**
   * No state changes; the policy argument is ignored.
   */
  public void setDrmLoadErrorHandlingPolicy(Feature2 unused) {}

  @Deprecated
  public void setDrmUserAgent(String unused) {}

  public final AbstractTypeAdapter acquireSession(ListUtils2 item) {
    if (drmHttpDataSourceFactory == null) {
      new DrmSessionStub();
    }
    item.getClass();
    new HashMap();
    throw null;
  }

  public void setDrmHttpDataSourceFactory(HttpDataSourceFactory httpDataSourceFactory) {
    this.drmHttpDataSourceFactory = httpDataSourceFactory;
  }
}

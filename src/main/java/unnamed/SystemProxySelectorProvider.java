/*
 * Returns the JVM-wide default ProxySelector on every call to get, and this may be null if none
 * has been set.
 */
package unnamed;

import java.net.ProxySelector;

public final class SystemProxySelectorProvider implements Callback {
   @Override
   public ProxySelector get() {
      return ProxySelector.getDefault();
   }

}

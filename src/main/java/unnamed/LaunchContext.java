/*
 * Passes its context, id, two bundles, nonce and locale unchanged to LaunchContextBase.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class LaunchContext extends LaunchContextBase {
  public LaunchContext(
      Context base,
      String id,
      Bundle params,
      Bundle optionParams,
      String nonce,
      String locale) {
    super(base, id, params, optionParams, nonce, locale);
  }
}

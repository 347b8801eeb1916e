/*
 * Returns the shared UnavailableSerializer singleton for TideRingInfo.Unavailable; each call gives
 * the same instance.
 */
package com.ralvotia.waterminder.widget.tideRing;

import kotlinx.serialization.KSerializer;

public final class UnavailableCompanion {
   public final KSerializer<TideRingInfo.Unavailable> serializer() {
      return UnavailableSerializer.INSTANCE;
   }
}

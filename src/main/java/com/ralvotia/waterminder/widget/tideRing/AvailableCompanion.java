/*
 * Returns the shared AvailableSerializer singleton for TideRingInfo.Available; each call gives the
 * same instance.
 */
package com.ralvotia.waterminder.widget.tideRing;

import kotlinx.serialization.KSerializer;

public final class AvailableCompanion {
   public final KSerializer<TideRingInfo.Available> serializer() {
      return AvailableSerializer.INSTANCE;
   }
}

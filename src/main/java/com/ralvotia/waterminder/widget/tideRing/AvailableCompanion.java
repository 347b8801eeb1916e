package com.ralvotia.waterminder.widget.tideRing;

import unnamed.HasDescriptor;

public final class AvailableCompanion {
   /**
    * Always returns the same AvailableSerializer instance.
    */
   public final HasDescriptor serializer() {
      return AvailableSerializer.INSTANCE;
   }
}

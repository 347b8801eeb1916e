package com.ralvotia.waterminder.widget.tideRing;

import unnamed.HasDescriptor;

public final class UnavailableCompanion {
   /**
    * Always returns the same UnavailableSerializer instance.
    */
   public final HasDescriptor serializer() {
      return UnavailableSerializer.INSTANCE;
   }
}

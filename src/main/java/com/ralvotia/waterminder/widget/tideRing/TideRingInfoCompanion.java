package com.ralvotia.waterminder.widget.tideRing;

import java.lang.annotation.Annotation;

import unnamed.ClassKey;
import unnamed.ClassReference;
import unnamed.HasDescriptor;
import unnamed.SearchState;
import unnamed.SingletonSerializer;

public final class TideRingInfoCompanion {
   public static final TideRingInfoCompanion INSTANCE = new TideRingInfoCompanion();

   /**
    * Builds a new polymorphic serializer on each call. Subclass i in the class array pairs with
    * serializer i in the second array, so a new subtype must go into both at the same position.
    */
   public final HasDescriptor serializer() {
      return new SearchState("com.ralvotia.waterminder.widget.tideRing.TideRingInfo", ClassReference.classOf(TideRingInfo.class), new ClassKey[]{ClassReference.classOf(TideRingInfo.Available.class), ClassReference.classOf(TideRingInfo.Loading.class), ClassReference.classOf(TideRingInfo.Unavailable.class)}, new HasDescriptor[]{AvailableSerializer.INSTANCE, new SingletonSerializer("com.ralvotia.waterminder.widget.tideRing.TideRingInfo.Loading", TideRingInfo.Loading.INSTANCE, new Annotation[0]), UnavailableSerializer.INSTANCE}, new Annotation[0]);
   }
}

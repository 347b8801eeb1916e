/*
 * Builds the polymorphic serializer for TideRingInfo. On write, SealedClassSerializer picks the
 * subclass serializer from the value's class; on read, it picks it from the serial name. A new
 * serializer is built on every call.
 */
package com.ralvotia.waterminder.widget.tideRing;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class TideRingInfoCompanion {
   public static final TideRingInfoCompanion INSTANCE = new TideRingInfoCompanion();

   public final KSerializer<TideRingInfo> serializer() {
      // The KClass and KSerializer arrays are parallel, so a new subclass must go at the same
      // index in both.
      return new SealedClassSerializer<>("com.ralvotia.waterminder.widget.tideRing.TideRingInfo", Reflection.getOrCreateKotlinClass(TideRingInfo.class), new KClass[]{Reflection.getOrCreateKotlinClass(TideRingInfo.Available.class), Reflection.getOrCreateKotlinClass(TideRingInfo.Loading.class), Reflection.getOrCreateKotlinClass(TideRingInfo.Unavailable.class)}, new KSerializer[]{AvailableSerializer.INSTANCE, new ObjectSerializer<>("com.ralvotia.waterminder.widget.tideRing.TideRingInfo.Loading", TideRingInfo.Loading.INSTANCE, new Annotation[0]), UnavailableSerializer.INSTANCE}, new Annotation[0]);
   }
}

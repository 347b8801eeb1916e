/*
 * Converts TideRingInfo.Unavailable to and from a structure with one element: message, a required
 * string at index 0. deserialize loops until the decoder reports the end of the structure. It then
 * passes a seen mask to the mask constructor, which throws if message never appeared.
 */
package com.ralvotia.waterminder.widget.tideRing;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UnavailableSerializer implements GeneratedSerializer<TideRingInfo.Unavailable> {
   public static final UnavailableSerializer INSTANCE = new UnavailableSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, TideRingInfo.Unavailable value) {
      TideRingInfo.Unavailable unavailable = value;
      SerialDescriptor descriptor = UnavailableSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Written unconditionally, because message has no default to skip.
      output.encodeStringElement(descriptor, 0, unavailable.message);
      output.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final TideRingInfo.Unavailable deserialize(Decoder decoder) {
      SerialDescriptor descriptor = UnavailableSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seenMask = 0;
      String message = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            message = input.decodeStringElement(descriptor, 0);
            // Set to 1 rather than OR-ed in, since there is only one element. If message is read
            // twice, the last value wins and the mask stays 1.
            seenMask = 1;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(descriptor);
      // For an empty structure, message stays null and seenMask stays 0, so the constructor
      // reports a missing field instead of building an object.
      return new TideRingInfo.Unavailable(seenMask, message);
   }

   @Override
   public final KSerializer<?>[] childSerializers() {
      return new KSerializer<?>[]{StringSerializer.INSTANCE};
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ralvotia.waterminder.widget.tideRing.TideRingInfo.Unavailable", INSTANCE, 1);
      // false marks message as required. The descriptor's serial name is what the sealed
      // serializer matches on read.
      serialDescriptor.addElement("message", false);
      descriptor = serialDescriptor;
   }
}

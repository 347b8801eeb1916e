package com.ralvotia.waterminder.widget.tideRing;

import unnamed.CompositeReader;
import unnamed.CompositeWriter;
import unnamed.Descriptor;
import unnamed.DescriptorContext;
import unnamed.Encoder2;
import unnamed.HasDescriptor;
import unnamed.IllegalStateThrower;
import unnamed.InlineSerialDescriptor;
import unnamed.StringElementSerializer;
import unnamed.ValueDecoder;

/**
 * Serializes Unavailable as a single required string element.
 */
public final class UnavailableSerializer implements DescriptorContext {
   public static final UnavailableSerializer INSTANCE = new UnavailableSerializer();
   private static final Descriptor descriptor;

   @Override
   public final void serialize(Encoder2 encoder, Object value) {
      TideRingInfo.Unavailable unavailable = (TideRingInfo.Unavailable)value;
      Descriptor descriptor = UnavailableSerializer.descriptor;
      CompositeWriter output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, unavailable.message);
      output.endStructure(descriptor);
   }

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      Descriptor descriptor = UnavailableSerializer.descriptor;
      CompositeReader input = decoder.beginStructure(descriptor);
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
            // Plain assignment is enough here because message is the only element.
            seenMask = 1;
            break;
         default:
            IllegalStateThrower.throwUnknownIndex(index);
            return null;
         }
      }

      input.endStructure(descriptor);
      // If message never appeared, the mask stays 0 and the constructor rejects it.
      return new TideRingInfo.Unavailable(seenMask, message);
   }

   @Override
   public final HasDescriptor[] childSerializers() {
      return new HasDescriptor[]{StringElementSerializer.INSTANCE};
   }

   static {
      // One element, marked required with false.
      InlineSerialDescriptor serialDescriptor = new InlineSerialDescriptor("com.ralvotia.waterminder.widget.tideRing.TideRingInfo.Unavailable", INSTANCE, 1);
      serialDescriptor.addElement("message", false);
      descriptor = serialDescriptor;
   }
}

/*
 * Converts TideRingInfo.Available to and from a kotlinx.serialization structure of ten elements,
 * indexes 0 to 9, whose names and order are fixed by the descriptor built in the static block.
 * serialize always writes the three text elements and writes the other seven only when they differ
 * from their defaults or the format asks for defaults. deserialize reads elements in whatever
 * order the decoder gives, records each index it sees as a bit, and passes that mask to the mask
 * constructor of Available, which fills in defaults and rejects missing text. The same index must
 * mean the same field in serialize, deserialize, childSerializers and the descriptor.
 */
package com.ralvotia.waterminder.widget.tideRing;

import java.util.List;

import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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

public final class AvailableSerializer implements GeneratedSerializer<TideRingInfo.Available> {
   /**
    * Single shared instance; TideRingInfoCompanion and AvailableCompanion both hand out this
    * object.
    */
   public static final AvailableSerializer INSTANCE = new AvailableSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, TideRingInfo.Available value) {
      TideRingInfo.Available available = value;
      SerialDescriptor descriptor = AvailableSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Only slot 4 of this array is non-null, so only element 4 may read a serializer from it.
      Lazy<?>[] childSerializers = TideRingInfo.Available.$childSerializers;
      output.encodeStringElement(descriptor, 0, available.percentageText);
      output.encodeStringElement(descriptor, 1, available.amountText);
      output.encodeStringElement(descriptor, 2, available.remainingText);
      // Optional fields are only written when they differ from their defaults
      if (output.shouldEncodeElementDefault(descriptor, 3) || Float.compare(available.progress, 0.0F) != 0) {
         output.encodeFloatElement(descriptor, 3, available.progress);
      }

      // areEqual uses List.equals, so any empty list counts as the default and is skipped, not
      // only the shared empty instance.
      if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(available.logList, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(descriptor, 4, (SerializationStrategy<List<ColoredProgressWidgetModel>>)childSerializers[4].getValue(), available.logList);
      }

      if (output.shouldEncodeElementDefault(descriptor, 5) || available.isColorFill) {
         output.encodeBooleanElement(descriptor, 5, available.isColorFill);
      }

      // The default is -1, not 0, so an indicatorPercent of 0 is written (0 != -1).
      if (output.shouldEncodeElementDefault(descriptor, 6) || available.indicatorPercent != -1) {
         output.encodeIntElement(descriptor, 6, available.indicatorPercent);
      }

      if (output.shouldEncodeElementDefault(descriptor, 7) || available.isBgTransparent) {
         output.encodeBooleanElement(descriptor, 7, available.isBgTransparent);
      }

      if (output.shouldEncodeElementDefault(descriptor, 8) || available.isDarkMode) {
         output.encodeBooleanElement(descriptor, 8, available.isDarkMode);
      }

      if (output.shouldEncodeElementDefault(descriptor, 9) || available.isPurchased) {
         output.encodeBooleanElement(descriptor, 9, available.isPurchased);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final TideRingInfo.Available deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AvailableSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy<?>[] childSerializers = TideRingInfo.Available.$childSerializers;
      boolean reading = true;
      boolean isColorFill = false;
      // Start values for unread elements do not matter, because the mask constructor replaces
      // them. For example, indicatorPercent starts at 0 here but ends up as -1 when index 6 never
      // appears.
      int indicatorPercent = 0;
      boolean isBgTransparent = false;
      boolean isDarkMode = false;
      boolean isPurchased = false;
      String percentageText = null;
      String amountText = null;
      String remainingText = null;
      List logList = null;
      float progress = 0.0F;
      // Bit n set means element n was read. Reading only indexes 0, 1 and 2 gives 1|2|4 = 7, the
      // minimum the constructor accepts.
      int seenMask = 0;

      while(reading) {
         // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
         int index = input.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            percentageText = input.decodeStringElement(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            amountText = input.decodeStringElement(descriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            remainingText = input.decodeStringElement(descriptor, 2);
            seenMask |= 4;
            break;
         case 3:
            progress = input.decodeFloatElement(descriptor, 3);
            seenMask |= 8;
            break;
         case 4:
            // The list read so far is passed as the previous value; it is null on the first read.
            logList = input.decodeSerializableElement(descriptor, 4, (DeserializationStrategy<List>)childSerializers[4].getValue(), logList);
            seenMask |= 16;
            break;
         case 5:
            isColorFill = input.decodeBooleanElement(descriptor, 5);
            seenMask |= 32;
            break;
         case 6:
            indicatorPercent = input.decodeIntElement(descriptor, 6);
            seenMask |= 64;
            break;
         case 7:
            isBgTransparent = input.decodeBooleanElement(descriptor, 7);
            seenMask |= 128;
            break;
         case 8:
            isDarkMode = input.decodeBooleanElement(descriptor, 8);
            seenMask |= 256;
            break;
         case 9:
            isPurchased = input.decodeBooleanElement(descriptor, 9);
            seenMask |= 512;
            break;
         default:
            // Any index outside 0..9 stops decoding with UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(descriptor);
      // Arguments follow the mask constructor's parameter order, which here is the same as the
      // descriptor's element order.
      return new TideRingInfo.Available(seenMask, percentageText, amountText, remainingText, progress, logList, isColorFill, indicatorPercent, isBgTransparent, isDarkMode, isPurchased);
   }

   @Override
   public final KSerializer<?>[] childSerializers() {
      Lazy<?>[] childSerializers = TideRingInfo.Available.$childSerializers;
      // Position n must hold the serializer for element n; slot 4 reuses the lazy list serializer
      // from Available.
      return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, FloatSerializer.INSTANCE, (KSerializer<?>)childSerializers[4].getValue(), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
   }

   static {
      // The serial name is the fully qualified class name and 10 is the element count. The sealed
      // serializer in TideRingInfoCompanion tags this subclass with the same name.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ralvotia.waterminder.widget.tideRing.TideRingInfo.Available", INSTANCE, 10);
      // The second argument marks an element as optional: the three texts are required and the
      // other seven may be absent.
      serialDescriptor.addElement("percentageText", false);
      serialDescriptor.addElement("amountText", false);
      serialDescriptor.addElement("remainingText", false);
      serialDescriptor.addElement("progress", true);
      serialDescriptor.addElement("logList", true);
      serialDescriptor.addElement("isColorFill", true);
      serialDescriptor.addElement("indicatorPercent", true);
      serialDescriptor.addElement("isBgTransparent", true);
      serialDescriptor.addElement("isDarkMode", true);
      serialDescriptor.addElement("isPurchased", true);
      descriptor = serialDescriptor;
   }
}

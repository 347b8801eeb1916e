/*
 * Serializes CharacterCupInfo.Available for kotlinx.serialization as a 13-element structure whose
 * indices 0–12 follow the class's field order. deserialize reads elements in whatever order the
 * decoder yields them and records each one as a bit in fieldsPresent. It then passes the values
 * and the mask to the Available constructor, which fills defaults and rejects missing required
 * elements. serialize always writes the four required elements and writes each optional one only
 * when it differs from its default or the encoder asks for defaults. Both list elements use the
 * lazy serializers kept in Available.serializers.
 */
package com.ralvotia.waterminder.widget.utility.info;

import java.util.List;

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

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableSerializer implements GeneratedSerializer<CharacterCupInfo.Available> {

	public static final AvailableSerializer INSTANCE;
	private static final SerialDescriptor descriptor;


	@Override
	public final CharacterCupInfo.Available deserialize(final Decoder decoder) {
		decoder.getClass();
		final SerialDescriptor serialDesc = descriptor;
		final CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);

		final Lazy<?>[] serializers = CharacterCupInfo.Available.serializers;

		// The locals start at Java defaults; for elements that are never read, the constructor
		// discards these values and substitutes the declared defaults or throws for required ones.
		String consumeValue = null;
		int percentage = 0;
		String remainingValue = null;
		float progress = 0.0f;
		List cupList = null;
		String appCharacter = null;
		boolean isBgTransparent = false;
		boolean isSystemCupColor = false;
		boolean isMaterialU = false;
		boolean isDarkMode = false;
		boolean isPurchased = false;
		// Bit i is set when element i is read: reading only consumeValue, percentage,
		// remainingValue and cupList gives 1 + 2 + 4 + 16 = 23, exactly the required mask the
		// constructor checks.
		int fieldsPresent = 0;
		List logList = null;
		boolean isColorFill = false;

		boolean isActive = true;

		while (isActive) {
			// This returns the next element index found in the input, or -1 once the structure is
			// exhausted, so the loop accepts any element order and stops only on -1.
			final int index = decoder2.decodeElementIndex(serialDesc);
			switch (index) {
				case -1:
					isActive = false;
					break;
				case 0:
					consumeValue = decoder2.decodeStringElement(serialDesc, 0);
					fieldsPresent |= 1;
					break;
				case 1:
					percentage = decoder2.decodeIntElement(serialDesc, 1);
					fieldsPresent |= 2;
					break;
				case 2:
					remainingValue = decoder2.decodeStringElement(serialDesc, 2);
					fieldsPresent |= 4;
					break;
				case 3:
					progress = decoder2.decodeFloatElement(serialDesc, 3);
					fieldsPresent |= 8;
					break;
				case 4:
					// Slot 4 of Available.serializers holds the lazily built ArrayList serializer
					// for WidgetCommonCup; slot 11 holds the one for ColoredProgressWidgetModel.
					cupList = decoder2.decodeSerializableElement(serialDesc, 4, (DeserializationStrategy<List>)serializers[4].getValue(), cupList);
					fieldsPresent |= 16;
					break;
				case 5:
					appCharacter = decoder2.decodeStringElement(serialDesc, 5);
					fieldsPresent |= 32;
					break;
				case 6:
					isBgTransparent = decoder2.decodeBooleanElement(serialDesc, 6);
					fieldsPresent |= 64;
					break;
				case 7:
					isSystemCupColor = decoder2.decodeBooleanElement(serialDesc, 7);
					fieldsPresent |= 128;
					break;
				case 8:
					isMaterialU = decoder2.decodeBooleanElement(serialDesc, 8);
					fieldsPresent |= 256;
					break;
				case 9:
					isDarkMode = decoder2.decodeBooleanElement(serialDesc, 9);
					fieldsPresent |= 512;
					break;
				case 10:
					isPurchased = decoder2.decodeBooleanElement(serialDesc, 10);
					fieldsPresent |= 1024;
					break;
				case 11:
					logList = decoder2.decodeSerializableElement(serialDesc, 11, (DeserializationStrategy<List>)serializers[11].getValue(), logList);
					fieldsPresent |= 2048;
					break;
				case 12:
					isColorFill = decoder2.decodeBooleanElement(serialDesc, 12);
					fieldsPresent |= 4096;
					break;
				// Any index outside 0–12 means the decoder reported an element this descriptor
				// does not list.
				default:
					throw new UnknownFieldException(index);
			}
		}
		// endStructure comes after the loop so the decoder finishes the structure before the value
		// is built.
		decoder2.endStructure(serialDesc);
		// A mask missing any required bit is rejected inside this constructor call with a
		// missing-field exception.
		return new CharacterCupInfo.Available(fieldsPresent, consumeValue, percentage, remainingValue, progress, cupList, appCharacter, isBgTransparent, isSystemCupColor, isMaterialU, isDarkMode, isPurchased, logList, isColorFill);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(final Encoder encoder, final CharacterCupInfo.Available value) {
		final CharacterCupInfo.Available self = value;
		// getClass() on each argument throws NullPointerException early for a null encoder or
		// value.
		encoder.getClass();
		self.getClass();
		final SerialDescriptor serialDesc = descriptor;
		final CompositeEncoder encoder2 = encoder.beginStructure(serialDesc);

		final Lazy<?>[] serializers = CharacterCupInfo.Available.serializers;
		final String consumeValue = self.consumeValue;
		final boolean isColorFill = self.isColorFill;
		final List logList = self.logList;
		final boolean isPurchased = self.isPurchased;
		final boolean isDarkMode = self.isDarkMode;
		final boolean isMaterialU = self.isMaterialU;
		final boolean isSystemCupColor = self.isSystemCupColor;
		final boolean isBgTransparent = self.isBgTransparent;
		final String appCharacter = self.appCharacter;
		final float progress = self.progress;
		// Elements 0, 1, 2 and 4 are required and always written, so output from here never fails
		// the required-bit check when read back.
		encoder2.encodeStringElement(serialDesc, 0, consumeValue);
		encoder2.encodeIntElement(serialDesc, 1, self.percentage);
		encoder2.encodeStringElement(serialDesc, 2, self.remainingValue);
		// Optional elements are written only when they differ from their defaults, unless defaults are encoded
		if (encoder2.shouldEncodeElementDefault(serialDesc, 3) || Float.compare(progress, 0.0F) != 0) { encoder2.encodeFloatElement(serialDesc, 3, progress); }
		// The progress check above uses Float.compare, so -0.0f counts as non-default and is
		// written, while 0.0f is skipped.
		encoder2.encodeSerializableElement(serialDesc, 4, (SerializationStrategy<List>)serializers[4].getValue(), self.cupList);
		// An appCharacter equal to the empty string is skipped, matching the default the
		// constructor restores.
		if (encoder2.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(appCharacter, "")) { encoder2.encodeStringElement(serialDesc, 5, appCharacter); }
		// With Json.Default, which does not encode defaults, a value whose only non-default
		// optional element is isDarkMode = true writes elements 0, 1, 2, 4 and 9.
		if (encoder2.shouldEncodeElementDefault(serialDesc, 6) || isBgTransparent) { encoder2.encodeBooleanElement(serialDesc, 6, isBgTransparent); }
		if (encoder2.shouldEncodeElementDefault(serialDesc, 7) || isSystemCupColor) { encoder2.encodeBooleanElement(serialDesc, 7, isSystemCupColor); }
		if (encoder2.shouldEncodeElementDefault(serialDesc, 8) || isMaterialU) { encoder2.encodeBooleanElement(serialDesc, 8, isMaterialU); }
		if (encoder2.shouldEncodeElementDefault(serialDesc, 9) || isDarkMode) { encoder2.encodeBooleanElement(serialDesc, 9, isDarkMode); }
		if (encoder2.shouldEncodeElementDefault(serialDesc, 10) || isPurchased) { encoder2.encodeBooleanElement(serialDesc, 10, isPurchased); }
		// areEqual delegates to List.equals, so any empty list, whatever its class, is skipped
		// like the constructor's emptyList default.
		if (encoder2.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(logList, CollectionsKt.emptyList())) { encoder2.encodeSerializableElement(serialDesc, 11, (SerializationStrategy<List>)serializers[11].getValue(), logList); }
		if (encoder2.shouldEncodeElementDefault(serialDesc, 12) || isColorFill) { encoder2.encodeBooleanElement(serialDesc, 12, isColorFill); }

		encoder2.endStructure(serialDesc);
	}

	/**
	 * The element serializers are listed in descriptor order so the descriptor can report each
	 * element's own descriptor; the two list entries come from the same lazy slots that serialize
	 * and deserialize use.
	 */
	@Override
	public KSerializer<?>[] childSerializers() {
		final Lazy<?>[] serializers = CharacterCupInfo.Available.serializers;
		return new KSerializer<?>[]{
				StringSerializer.INSTANCE,
				IntSerializer.INSTANCE,
				StringSerializer.INSTANCE,
				FloatSerializer.INSTANCE,
				(KSerializer<?>)serializers[4].getValue(),
				StringSerializer.INSTANCE,
				BooleanSerializer.INSTANCE,
				BooleanSerializer.INSTANCE,
				BooleanSerializer.INSTANCE,
				BooleanSerializer.INSTANCE,
				BooleanSerializer.INSTANCE,
				(KSerializer<?>)serializers[11].getValue(),
				BooleanSerializer.INSTANCE
		};
	}

	static {
		// INSTANCE is assigned first because the descriptor constructor takes the serializer that
		// owns it.
		final AvailableSerializer serializer = new AvailableSerializer();
		INSTANCE = serializer;
		final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
				"com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo.Available",
				(GeneratedSerializer<?>)serializer,
				13
		);
		// The boolean marks an element as optional; exactly the elements whose defaults the
		// Available constructor fills are marked true, and these names are the keys written in
		// JSON.
		serialDescriptor.addElement("consumeValue", false);
		serialDescriptor.addElement("percentage", false);
		serialDescriptor.addElement("remainingValue", false);
		serialDescriptor.addElement("progress", true);
		serialDescriptor.addElement("cupList", false);
		serialDescriptor.addElement("appCharacter", true);
		serialDescriptor.addElement("isBgTransparent", true);
		serialDescriptor.addElement("isSystemCupColor", true);
		serialDescriptor.addElement("isMaterialU", true);
		serialDescriptor.addElement("isDarkMode", true);
		serialDescriptor.addElement("isPurchased", true);
		serialDescriptor.addElement("logList", true);
		serialDescriptor.addElement("isColorFill", true);
		descriptor = serialDescriptor;
	}
}

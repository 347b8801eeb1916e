/*
 * Serializes CharacterCupInfo.Unavailable for kotlinx.serialization as a structure with one
 * required string element, message. serialize always writes that element. deserialize reads
 * elements until the decoder signals the end, records message with bit 0 and passes the mask to
 * the Unavailable constructor. That constructor throws when message never appeared.
 */
package com.ralvotia.waterminder.widget.utility.info;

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

public final class UnavailableSerializer implements GeneratedSerializer<CharacterCupInfo.Unavailable> {

	/**
	 * This runs before the static block, because static initializers execute in textual order, and
	 * the descriptor built there needs this instance.
	 */
	public static final UnavailableSerializer INSTANCE = new UnavailableSerializer();
	private static final SerialDescriptor descriptor;

	static {
		final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo.Unavailable", (GeneratedSerializer<?>)INSTANCE, 1);
		// false marks message as required, which matches the mask check in the Unavailable
		// constructor.
		serialDescriptor.addElement("message", false);
		descriptor = serialDescriptor;
	}

	@Override
	public final CharacterCupInfo.Unavailable deserialize(final Decoder decoder) {
		decoder.getClass();
		final SerialDescriptor serialDesc = descriptor;
		final CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);
		boolean isActive = true;
		String message = null;
		int fieldsPresent = 0;

		while (isActive) {
			final int index = decoder2.decodeElementIndex(serialDesc);
			if (index != -1) {
				if (index != 0) {
					throw new UnknownFieldException(index);
				}

				// A repeated message element overwrites the earlier value, and the mask stays 1.
				message = decoder2.decodeStringElement(serialDesc, 0);
				fieldsPresent = 1;
			} else {
				isActive = false;
			}
		}
		decoder2.endStructure(serialDesc);
		return new CharacterCupInfo.Unavailable(fieldsPresent, message);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(final Encoder encoder, final CharacterCupInfo.Unavailable value) {
		final CharacterCupInfo.Unavailable unavailable = value;
		encoder.getClass();
		unavailable.getClass();
		final SerialDescriptor serialDesc = descriptor;
		final CompositeEncoder encoder2 = encoder.beginStructure(serialDesc);
		// message is always written, so output from here always passes the required-bit check when
		// read back.
		encoder2.encodeStringElement(serialDesc, 0, unavailable.message);
		encoder2.endStructure(serialDesc);
	}

	@Override
	public KSerializer<?>[] childSerializers() {
		// One entry, a String serializer, for the descriptor's single element.
		return new KSerializer<?>[]{StringSerializer.INSTANCE};
	}
}

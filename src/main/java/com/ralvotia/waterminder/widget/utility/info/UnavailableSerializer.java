package com.ralvotia.waterminder.widget.utility.info;

import unnamed.StringSerializer;
import unnamed.Decoder;
import unnamed.InlineSerialDescriptor;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Assertions;
import unnamed.HasDescriptor;
import unnamed.Encoder2;
import unnamed.Descriptor;
import unnamed.DescriptorContext;

public final class UnavailableSerializer implements DescriptorContext {

	/**
	 * Initialized before the static block runs, so the descriptor below receives a non-null
	 * serializer.
	 */
	public static final UnavailableSerializer INSTANCE = new UnavailableSerializer();
	private static final Descriptor descriptor;

	static {
		// One element. Its index 0 is the only one deserialize accepts.
		final InlineSerialDescriptor serialDescriptor = new InlineSerialDescriptor("com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo.Unavailable", (DescriptorContext)INSTANCE, 1);
		serialDescriptor.addElement("message", false);
		descriptor = serialDescriptor;
	}

	@Override
	public final Object deserialize(final Decoder decoder) {
		decoder.getClass();
		final Descriptor serialDesc = descriptor;
		final CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);
		boolean isActive = true;
		String message = null;
		int fieldsPresent = 0;

		while (isActive) {
			final int index = decoder2.decodeElementIndex(serialDesc);
			if (index != -1) {
				if (index != 0) {
					// Any index other than 0 or -1 is rejected. The return is only reached if the
					// helper does not throw.
					Assertions.throwUnknownIndex(index);
					return null;
				}

				message = decoder2.decodeStringElement(serialDesc, 0);
				// Only element 0 exists, so setting the bit mask to 1 is enough. If message never
				// arrives, the constructor rejects the result.
				fieldsPresent = 1;
			} else {
				isActive = false;
			}
		}
		decoder2.endStructure(serialDesc);
		return new CharacterCupInfo.Unavailable(fieldsPresent, message);
	}

	@Override
	public final Descriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(final Encoder2 encoder, final Object value) {
		final CharacterCupInfo.Unavailable unavailable = (CharacterCupInfo.Unavailable)value;
		encoder.getClass();
		unavailable.getClass();
		final Descriptor serialDesc = descriptor;
		final CompositeEncoder encoder2 = encoder.beginStructure(serialDesc);
		encoder2.encodeStringElement(serialDesc, 0, unavailable.message);
		encoder2.endStructure(serialDesc);
	}

	@Override
	public HasDescriptor[] childSerializers() {
		return new HasDescriptor[]{StringSerializer.INSTANCE};
	}
}

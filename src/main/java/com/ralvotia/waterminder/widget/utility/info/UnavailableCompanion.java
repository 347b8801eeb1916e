/*
 * Hands out the single shared UnavailableSerializer as the serializer for
 * CharacterCupInfo.Unavailable.
 */
package com.ralvotia.waterminder.widget.utility.info;

import kotlinx.serialization.KSerializer;

public final class UnavailableCompanion {
	public final KSerializer<CharacterCupInfo.Unavailable> serializer() {
		return UnavailableSerializer.INSTANCE;
	}
}

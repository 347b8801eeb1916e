/*
 * Hands out the single shared AvailableSerializer as the serializer for
 * CharacterCupInfo.Available.
 */
package com.ralvotia.waterminder.widget.utility.info;

import kotlinx.serialization.KSerializer;

public final class AvailableCompanion {

	public final KSerializer<CharacterCupInfo.Available> serializer() {
		return AvailableSerializer.INSTANCE;
	}
}

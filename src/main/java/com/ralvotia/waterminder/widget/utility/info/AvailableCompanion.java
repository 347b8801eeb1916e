package com.ralvotia.waterminder.widget.utility.info;

import unnamed.HasDescriptor;

public final class AvailableCompanion {

	/**
	 * Returns the shared serializer instance. Nothing is created per call.
	 */
	public final HasDescriptor serializer() {
		return AvailableSerializer.INSTANCE;
	}
}

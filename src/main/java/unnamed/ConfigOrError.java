/*
 * Carries either a config object or a non-OK error status: each constructor sets one field and
 * leaves the other null. Equality and hashing use both fields, and toString shows the config when
 * one is present and the error otherwise.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigOrError {
	public final Object config;
	public final EventType error;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (ConfigOrError.class != obj.getClass()) {
			return false;
		} else {
			ConfigOrError other = (ConfigOrError)obj;
			EventType thisError = this.error;
			EventType otherError = other.error;
			// Error equality is checked first, and config equality is checked only when the errors
			// match.
			if (ConfigSupplier.equal(thisError, otherError)) {
				Object thisConfig = this.config;
				Object otherConfig = other.config;
				if (ConfigSupplier.equal(thisConfig, otherConfig)) {
					return true;
				}
			}

			return false;
		}
	}

	public Object getConfig() {
		return this.config;
	}

	public EventType getError() {
		return this.error;
	}

	@Override
	public final int hashCode() {
		// Hashes the pair in the order error then config, which matches the fields that equals
		// compares.
		return Arrays.hashCode(new Object[]{this.error, this.config});
	}

	@Override
	public final String toString() {
		ToStringHelper v;
		// A null config selects the error branch, so an instance built with a null config prints
		// its null error.
		if (this.config != null) {
			v = DelayKt.toStringHelper(this);
			v.add(this.config, "config");
			return v.toString();
		} else {
			v = DelayKt.toStringHelper(this);
			v.add(this.error, "error");
			return v.toString();
		}
	}

	public ConfigOrError(Object object) {
		this.config = object;
		this.error = null;
	}

	public ConfigOrError(EventType eventType) {
		this.config = null;
		// A null status is rejected under the name "status" before isOk() is called on it.
		Preconditions.checkNotNull(eventType, "status");
		this.error = eventType;
		// An OK status is refused, and its value appears in the exception message.
		Preconditions.checkArgument(!eventType.isOk(), "cannot use OK status: %s", eventType);
	}
}

package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Exception indicating that a required feature is missing.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
	public final Feature feature;

	@Override
	public String getMessage() {
		// A null feature gives the message "Missing null".
		return "Missing ".concat(String.valueOf(this.feature));
	}

	/**
	 * No message is passed to the superclass; getMessage builds it.
	 */
	public MissingFeatureException(Feature feature) {
		this.feature = feature;
	}
}

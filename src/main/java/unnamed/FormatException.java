/*
 * Checked exception holding a message or a cause, together with an androidx.media3.common.b value
 * in format.
 */
package unnamed;

public final class FormatException extends Exception {
	public final androidx.media3.common.b format;

	public FormatException(String str, androidx.media3.common.b format) {
		super(str);
		this.format = format;
	}

	public FormatException(Exception exc, androidx.media3.common.b format) {
		super(exc);
		this.format = format;
	}
}

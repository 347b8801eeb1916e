/*
 * Checked I/O exception carrying a malformed-content flag and a data type code; wrap sets the flag
 * and keeps the runtime cause, while create clears it and has no cause, and both use type 1.
 */
package unnamed;

import java.io.IOException;

public class MalformedContentException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public MalformedContentException(String str, Throwable th, boolean z, int i) {
        super(str, th);
        this.contentIsMalformed = z;
        this.dataType = i;
    }

    public static MalformedContentException wrap(RuntimeException runtimeException, String str) {
        return new MalformedContentException(str, runtimeException, true, 1);
    }

    public static MalformedContentException create(String str) {
        return new MalformedContentException(str, null, false, 1);
    }

    @Override // java.io.IOException, java.lang.Throwable
    public String getMessage() {
        // Example: "bad header" with the flag set becomes "bad header {contentIsMalformed=true,
        // dataType=1}"; a null message drops the leading text and the space.
        String message = super.getMessage();
        return (message != null ? message + " " : "") + "{contentIsMalformed=" + this.contentIsMalformed + ", dataType=" + this.dataType + "}";
    }
}

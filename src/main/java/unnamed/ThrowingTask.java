/*
 * Carries a message string and a variant. construct throws FormatException with that message in
 * every case, whatever the variant, so it never returns an object. handle, when given true, parses
 * the message into an ErrorLogEntry and writes it to that entry's file only when both message and
 * timestamp were parsed. Any exception along the way is swallowed.
 */
package unnamed;

public final class ThrowingTask implements InstanceCreator, FeatureFlagCheck {
    public final int variant;
    public final String message;

    public ThrowingTask(String str, int variant) {
        this.variant = variant;
        this.message = str;
    }

    @Override
    public Object construct() {
        int kind = this.variant;
        String str = this.message;
        switch (kind) {
            case 0:
                throw new FormatException(str);
            case 1:
                throw new FormatException(str);
            case 2:
                throw new FormatException(str);
            case 3:
                throw new FormatException(str);
            case 4:
                throw new FormatException(str);
            default:
                throw new FormatException(str);
        }
    }

    @Override
    public void handle(boolean z) {
        String errorLog = this.message;
        if (z) {
            try {
                ErrorLogEntry errorLogWrap = new ErrorLogEntry(errorLog);
                if (errorLogWrap.message != null && errorLogWrap.timestamp != null) {
                    InstrumentReports.write(errorLogWrap.fileName, errorLogWrap.toString());
                }
            } catch (Exception unused) {
            }
        }
    }
}

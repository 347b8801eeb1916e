/*
 * Unchecked exception for a message that lacks required fields when those fields cannot be
 * identified, so getMissingFields always returns an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MissingRequiredFieldsException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;

    public MissingRequiredFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public List<String> getMissingFields() {
        return Collections.emptyList();
    }
}

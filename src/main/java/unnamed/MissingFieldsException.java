/*
 * Unchecked exception for a message lacking required fields. It cannot say which fields are
 * missing, so getMissingFields always returns an empty immutable list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MissingFieldsException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;

    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public List<String> getMissingFields() {
        return Collections.emptyList();
    }
}

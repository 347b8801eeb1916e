/*
 * Static holder for a shared java.util.logging logger and an atomic flag that starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggingState {

    public static final Logger logger = Logger.getLogger(LoggingState.class.getName());

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}

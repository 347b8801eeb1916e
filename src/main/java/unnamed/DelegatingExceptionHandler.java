/*
 * An uncaught exception handler with two modes, set at construction. Mode 0 saves a crash report
 * when the throwable's stack matches an instrumented frame, then passes the exception on to a
 * wrapped handler. Any other mode treats the delegate as a channel handler, logs the failure and
 * moves the channel into a panic state once. The type of the delegate field therefore depends on
 * the mode.
 */
package unnamed;

import java.util.logging.Level;

public final class DelegatingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static DelegatingExceptionHandler instance;
    public static final IndexedAction action = new IndexedAction(8);
    public final Object delegate;
    public final int mode;

    public DelegatingExceptionHandler(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        switch ( this.mode) {
            case 0:
                thread.getClass();
                throwable.getClass();
                Throwable previous = null;
                // Walk the cause chain and report once if any frame matches.
                search:
                for (Throwable current = throwable; current != null && current != previous; current = current.getCause()) {
                    // The loop also stops when a cause equals the one before it, so a throwable
                    // that is its own cause cannot loop forever. The report always uses the outer
                    // throwable, not the cause that matched.
                    StackTraceElement[] stackTrace = current.getStackTrace();
                    stackTrace.getClass();
                    int length = stackTrace.length;
                    int i = 0;
                    while (true) {
                        if (i < length) {
                            StackTraceElement stackTraceElement = stackTrace[i];
                            stackTraceElement.getClass();
                            if (InstrumentReports.matchesFrame(stackTraceElement)) {
                                // At most one report is saved per call, because the labelled break
                                // leaves both loops after the first matching frame.
                                MediaUtils.collectFeatureUsage(throwable);
                                DateProvider.create(throwable, AnalysisType.CrashReport).save();
                                break search;
                            }
                            i++;
                        } else {
                            previous = current;
                            break;
                        }
                    }
                }
                // Mode 0 forwards to the delegate whether or not a report was saved; a null
                // delegate ends handling here.
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) this.delegate;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                    return;
                }
                return;
            default:
                ChannelHandler.logger.log(Level.SEVERE, "[" + ((ChannelHandler) this.delegate).getLogId() + "] Uncaught exception in the SynchronizationContext. Panic!", throwable);
                ChannelHandler channelHandler = (ChannelHandler) this.delegate;
                // The panic flag makes later uncaught exceptions only log, so the reset and the
                // switch to the panic picker happen just once.
                if (channelHandler.panicMode) {
                    return;
                }
                channelHandler.panicMode = true;
                ChannelHandler channelHandler2 = (ChannelHandler) this.delegate;
                channelHandler2.resetChannel(true);
                channelHandler2.updatePicker(false);
                FixedOrPanicPicker fixedOrPanicPicker = new FixedOrPanicPicker(throwable);
                channelHandler2.panicPicker = fixedOrPanicPicker;
                // The panic picker built from the throwable is stored and applied to the pending
                // transport before the state becomes TRANSIENT_FAILURE.
                channelHandler2.pendingTransport.applyPicker(fixedOrPanicPicker);
                channelHandler2.statusHolder.set(null);
                channelHandler2.channelLogger.log(LogLevel2.ERROR, "PANIC! Entering TRANSIENT_FAILURE");
                channelHandler2.stateManager.setState(ConnectivityState.TRANSIENT_FAILURE);
                return;
        }
    }
}

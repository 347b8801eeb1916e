package unnamed;

public final class SessionReleaser implements FutureResolver, SessionCloser {
    public final CaptureSession session;

    public SessionReleaser(CaptureSession captureSession) {
        this.session = captureSession;
    }

    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        String str;
        CaptureSession captureSession = this.session;
        synchronized (captureSession.lock) {
            CompatHelpers.checkConditionWithMessage(captureSession.releaseCompleter == null, "Release completer expected to be null");
            captureSession.releaseCompleter = completer;
            str = "Release[session=" + captureSession + "]";
        }
        return str;
    }

    public final void closeIfOpened() {
        CaptureSession captureSession = this.session;
        synchronized (captureSession.lock) {
            // Only an OPENED session is closed, with its current config, so calls in any other
            // state do nothing.
            if (captureSession.state == SessionState.OPENED) {
                captureSession.finishClose(captureSession.sessionConfig);
            }
        }
    }
}

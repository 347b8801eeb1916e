/*
 * Adapts a Handler2 to SourceCallback by forwarding each media source and timeline together with
 * one argument stored at construction.
 */
package unnamed;

public final class BoundHandler implements SourceCallback {
    public final Handler2 handler;
    public final Object arg;

    @Override
    public final void handle(BaseMediaSource mediaSource, Timeline timeline) {
        this.handler.dispatch(this.arg, mediaSource, timeline);
    }

    public BoundHandler(Handler2 handler, Object arg) {
        this.handler = handler;
        this.arg = arg;
    }
}

/*
 * Turns an object into an outcome and delivers it: a CancelledOutcome carrying the token's reason
 * when the token reports obj as cancelled, otherwise the shared CompletedOutcome.
 */
package unnamed;

public final class ResultSender {

    public final CancellationToken cancellation;
    public final SendChannelHolder channel;

    public ResultSender(CancellationToken cancellationToken, SendChannelHolder continuation) {
        this.cancellation = cancellationToken;
        this.channel = continuation;
    }

    public final void sendResult(Object obj) {
        CancellationToken cancellation = this.cancellation;
        Outcome result = cancellation.isCancelled(obj) ? new CancelledOutcome(cancellation.getReason()) : CompletedOutcome.INSTANCE;
        this.channel.getChannel().deliver(result);
    }
}

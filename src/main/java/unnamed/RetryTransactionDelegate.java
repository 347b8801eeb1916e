/*
 * Builder-side view of a retry-transaction message. It reads the retry transaction value from the
 * message instance it wraps.
 */
package unnamed;

public final class RetryTransactionDelegate extends GeneratedBuilder implements RetryTransactionOrBuilder {
    public RetryTransactionDelegate(BuilderParent2 builderParent2) {
        super(builderParent2);
    }

    @Override
    public ByteString3 getRetryTransaction() {
        return ((RetryTransactionMessage) this.instance).getRetryTransaction();
    }
}

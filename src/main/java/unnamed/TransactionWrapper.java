/*
 * Builder view that answers getTransaction by reading it from the wrapped message held in
 * instance.
 */
package unnamed;

public final class TransactionWrapper extends GeneratedBuilder implements TransactionHolderOrBuilder {
    @Override
    public ByteString3 getTransaction() {
        return ((TransactionHolder) instance).getTransaction();
    }

    public TransactionWrapper(LiteMessage message) {
        super(message);
    }

}

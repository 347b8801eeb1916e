/*
 * Orders message keys by id, then by sequence number within the same id. The sender and recipient
 * strings are carried along but take no part in the ordering.
 */
package unnamed;

public final class MessageSequenceKey implements Comparable {
    public final int messageId;
    public final int sequenceNumber;
    public final String from;
    public final String to;

    public MessageSequenceKey(int messageId, int sequenceNumber, String from, String to) {
        // Both strings must be non-null: getClass throws NullPointerException here on null.
        from.getClass();
        to.getClass();
        this.messageId = messageId;
        this.sequenceNumber = sequenceNumber;
        this.from = from;
        this.to = to;
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing with any object that is not a MessageSequenceKey throws ClassCastException.
        MessageSequenceKey messageSequenceKey = (MessageSequenceKey) obj;
        messageSequenceKey.getClass();
        // Ids 3 and 5 give -2, so 3 sorts first. Equal ids fall back to the sequence numbers in
        // the same way.
        int i = this.messageId - messageSequenceKey.messageId;
        return i == 0 ? this.sequenceNumber - messageSequenceKey.sequenceNumber : i;
    }

    public final int getId() {
        return this.messageId;
    }

    public final int getSequence() {
        return this.sequenceNumber;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getTo() {
        return this.to;
    }
}

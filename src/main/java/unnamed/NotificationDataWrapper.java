/*
 * Exposes the read accessors of a NotificationConfig held by the builder base in message, each one
 * delegating straight to it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NotificationDataWrapper extends AbstractMessageBuilder2 implements NotificationConfigOrBuilder {
    @Override
    public int getDataTypesCount() {
        return ((NotificationConfig) this.message).getDataTypesCount();
    }

    @Override
    public List<NameMessage> getDataTypesList() {
        // The list is wrapped in an unmodifiable view so callers cannot change the message's data
        // types through it.
        return Collections.unmodifiableList(((NotificationConfig) this.message).getDataTypesList());
    }

    @Override
    public String getNotificationIntentAction() {
        return ((NotificationConfig) this.message).getNotificationIntentAction();
    }

    @Override
    public ByteString2 getNotificationIntentActionBytes() {
        return ((NotificationConfig) this.message).getNotificationIntentActionBytes();
    }

    public NotificationDataWrapper(BuilderParent parent) {
        // The parent is handed to the base builder.
        super(parent);
    }
}

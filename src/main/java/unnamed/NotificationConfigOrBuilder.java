/*
 * Read accessors shared by a notification config message and its builder: the list of data types
 * with its count, and the notification intent action as text or as bytes.
 */
package unnamed;

import java.util.List;

public interface NotificationConfigOrBuilder extends DefaultInstanceProvider {
    @Override
    Message2 getDefaultInstanceForType();

    int getDataTypesCount();

    List<NameMessage> getDataTypesList();

    String getNotificationIntentAction();

    ByteString2 getNotificationIntentActionBytes();
}

/*
 * Read accessors for a message holding a before flag and a list of ValueMessage entries.
 */
package unnamed;

import java.util.List;

public interface ValuesListOrBuilder extends MessageLiteOrBuilder {
    boolean getBefore();

    @Override // unnamed.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    int getValuesCount();

    List<ValueMessage> getValuesList();
}

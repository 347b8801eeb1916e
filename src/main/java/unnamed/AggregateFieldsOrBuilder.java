/*
 * Read access to a map from String keys to DefaultMessage2 values, offered through two getters,
 * plus its entry count.
 */
package unnamed;

import java.util.Map;

public interface AggregateFieldsOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<String, DefaultMessage2> getAggregateFields();

    int getAggregateFieldsCount();

    Map<String, DefaultMessage2> getAggregateFieldsMap();
}

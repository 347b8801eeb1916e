/*
 * Read-only accessors shared by a record message and its builder: a name in text and byte form,
 * create and update times, and a string-keyed field map.
 */
package unnamed;

public interface RecordOrBuilder extends
        MessageLiteOrBuilder {

    java.lang.String getName();

    ByteString3
    getNameBytes();

    Duration2 getCreateTime();

    Duration2 getUpdateTime();

    int getFieldsCount();
    /**
     * Use {@link #getFieldsMap()} instead.
     */
    @Deprecated
    java.util.Map<java.lang.String, DefaultMessage2>
    getFields();

    java.util.Map<java.lang.String, DefaultMessage2>
    getFieldsMap();

    @Override
    RecordMessage getDefaultInstanceForType();
}

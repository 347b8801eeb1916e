/*
 * Read-only view of a query message: its name as a string and as bytes, its field list and count,
 * and its scope and state, each both as an enum and as a raw int.
 */
package unnamed;

import java.util.List;

public interface QueryOrBuilder extends MessageView {
    @Override
    MessageInstance getDefaultInstanceForType();

    int getFieldsCount();

    List<FieldDescriptor2> getFieldsList();

    String getName();

    ByteString3 getNameBytes();

    QueryScope getQueryScope();

    int getQueryScopeValue();

    QueryState getState();

    int getStateValue();
}

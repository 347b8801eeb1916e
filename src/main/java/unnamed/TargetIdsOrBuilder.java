/*
 * Read-only access to a message carrying a document and two integer id lists, each paired with a
 * count accessor.
 */
package unnamed;

import java.util.List;

public interface TargetIdsOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    ResultProto getDocument();

    int getRemovedTargetIdsCount();

    List<Integer> getRemovedTargetIdsList();

    int getTargetIdsCount();

    List<Integer> getTargetIdsList();
}

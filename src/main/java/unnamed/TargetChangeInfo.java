/*
 * A read-only view of a target-change protobuf message. It gives the change type as both an enum
 * and a raw number, the affected target ids, the cause status, the resume token and the read time.
 */
package unnamed;

import java.util.List;

public interface TargetChangeInfo extends ProtoMessageView {
    RpcStatus getCause();

    @Override
    ProtoMessage getDefaultInstanceForType();

    ProtoTimestamp getReadTime();

    ProtoBytes getResumeToken();

    TargetChangeKind getTargetChangeType();

    int getTargetChangeTypeValue();

    int getTargetIdsCount();

    List<Integer> getTargetIdsList();
}

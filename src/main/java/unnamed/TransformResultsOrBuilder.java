/*
 * Read accessors for a message holding TransformValue results, their count and an update time.
 */
package unnamed;

import java.util.List;

public interface TransformResultsOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getTransformResultsCount();

    List<TransformValue> getTransformResultsList();

    Duration2 getUpdateTime();
}

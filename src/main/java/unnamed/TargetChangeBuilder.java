/*
 * Builds a target change message. Each getter casts the wrapped instance to TargetChange and reads
 * from it, so values reflect that instance at call time. The target id list comes back as a
 * read-only view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TargetChangeBuilder extends GeneratedBuilder implements TargetChangeInfo {
    @Override
    public Status2 getCause() {
        return ((TargetChange) this.instance).getCause();
    }

    @Override
    public Timestamp2 getReadTime() {
        return ((TargetChange) this.instance).getReadTime();
    }

    @Override
    public ByteString3 getResumeToken() {
        return ((TargetChange) this.instance).getResumeToken();
    }

    @Override
    public TargetChangeType getTargetChangeType() {
        return ((TargetChange) this.instance).getTargetChangeType();
    }

    @Override
    public int getTargetChangeTypeValue() {
        return ((TargetChange) this.instance).getTargetChangeTypeValue();
    }

    @Override
    public int getTargetIdsCount() {
        return ((TargetChange) this.instance).getTargetIdsCount();
    }

    @Override
    public List<Integer> getTargetIdsList() {
        // The unmodifiable view blocks changes to the ids through the builder, while still
        // reflecting later changes to the underlying list.
        return Collections.unmodifiableList(((TargetChange) this.instance).getTargetIdsList());
    }

    public TargetChangeBuilder(BuilderParent2 builderParent2) {
        super(builderParent2);
    }
}

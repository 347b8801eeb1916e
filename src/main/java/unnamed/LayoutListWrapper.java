/*
 * Exposes the layout list, its count and the next index as read-only views over the LayoutSource
 * held in the inherited message field; nothing here writes to it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class LayoutListWrapper extends LayoutDelegateBase implements LayoutListOrBuilder {
    @Override
    public final int getLayoutCount() {
        return ((LayoutSource) this.message).getLayoutCount();
    }

    @Override
    public final List<LayoutHolder> getLayoutList() {
        return Collections.unmodifiableList(((LayoutSource) this.message).getLayoutList());
    }

    @Override
    public final int getNextIndex() {
        return ((LayoutSource) this.message).getNextIndex();
    }

    public LayoutListWrapper(u64 message) {
        super(message);
    }
}

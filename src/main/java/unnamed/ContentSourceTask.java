/*
 * Task that acts on its target according to kind. Kinds 0, 1 and 2 each set finished to true on
 * the target as a SourceLoader, and any other kind passes the target, cast to LayerContainer, to
 * LayerContainer.handleEvent.
 */
package unnamed;

public final class ContentSourceTask implements ContentSource {
    public final int kind;
    public final Object target;

    public ContentSourceTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute() {
        int i = this.kind;
        Object obj = this.target;
        // If the target's class does not match the branch's cast, the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                ((SourceLoader) obj).finished = true;
                return;
            case 1:
                ((SourceLoader) obj).finished = true;
                return;
            case 2:
                ((SourceLoader) obj).finished = true;
                return;
            default:
                LayerContainer.handleEvent((LayerContainer) obj);
                return;
        }
    }
}

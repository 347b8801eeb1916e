/*
 * Gives read access to a listen response through the builder's wrapped instance. Each getter casts
 * super.instance to ListenResponseMessage and returns that message's field, so the values reflect
 * whatever the instance holds at call time. A wrong instance type surfaces as a ClassCastException
 * only when a getter is called, not at construction.
 */
package unnamed;

public final class ListenResponseWrapper extends GeneratedMessageBuilder implements ListenResponseView {
    /**
     * The default instance goes straight to the superclass, which keeps it as the instance the
     * getters read.
     */
    public ListenResponseWrapper(LiteMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public ExistenceFilterMessage getFilter() {
        return ((ListenResponseMessage) super.instance).getFilter();
    }

    @Override
    public DocumentDeleteMessage getDocumentDelete() {
        return ((ListenResponseMessage) super.instance).getDocumentDelete();
    }

    @Override
    public DocumentChangeMessage getDocumentChange() {
        return ((ListenResponseMessage) super.instance).getDocumentChange();
    }

    @Override
    public DocumentRemoveMessage getDocumentRemove() {
        return ((ListenResponseMessage) super.instance).getDocumentRemove();
    }

    @Override
    public TargetChangeMessage getTargetChange() {
        return ((ListenResponseMessage) super.instance).getTargetChange();
    }

    @Override
    public ResponseCaseKind getResponseTypeCase() {
        return ((ListenResponseMessage) super.instance).getResponseTypeCase();
    }
}

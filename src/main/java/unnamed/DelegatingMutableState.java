/*
 * A MediatorLiveData whose value comes from at most one bound ValueSource. While no source is
 * bound, it falls back to the object given to the constructor.
 */
package unnamed;

public final class DelegatingMutableState extends MediatorLiveData {
    public ValueSource hackSource;
    public final Object delegate;

    public DelegatingMutableState(Object obj) {
        this.delegate = obj;
    }

    @Override
    public Object getValue() {
        ValueSource value = this.hackSource;
        if (value == null) {
            return this.delegate;
        }
        return value.getValue();
    }

    @Override
    public final void addSource(ValueSource value, Observer observer) {
        // Only bindSource may register a source, which keeps the single-source rule.
        throw new UnsupportedOperationException();
    }

    public final void bindSource(ValueSource mutableLiveData) {
        ValueSource currentSource = this.hackSource;
        if (currentSource != null) {
            // Detach the previously bound source before switching
            VersionedObserver source = (VersionedObserver) l.c(currentSource);
            if (source != null) {
                source.state.removeSource(source);
            }
        }
        this.hackSource = mutableLiveData;

        // Each update from the new source is copied into this object through setValue.
        super.addSource(mutableLiveData, this::setValue);
    }
}

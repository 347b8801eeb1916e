/*
 * Holder that resolves its object source through ObjectSources on every getObject call rather than
 * storing the result.
 */
package unnamed;

public final class ProfileSettingsProvider implements ObjectHolder2 {
    public final ObjectSource source;

    public ProfileSettingsProvider(ObjectSource source) {
        this.source = source;
    }

    @Override // unnamed.ObjectHolder2
    public Object getObject() {
        return ObjectSources.resolve(this.source);
    }
}

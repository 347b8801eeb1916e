/*
 * Supplies a value on demand for one ValueSource. Kind 0 resolves it with ValueSource.resolve, and
 * any other kind asks DefaultValues to create one from the source's key.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final ValueSource source;

    public LazyValueProvider(ValueSource valueSource, int kind) {
        this.kind = kind;
        this.source = valueSource;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ValueSource valueSource = this.source;
        switch (kind) {
            case 0:
                return ValueSource.resolve(valueSource);
            default:
                return DefaultValues.INSTANCE.create(valueSource.key);
        }
    }
}

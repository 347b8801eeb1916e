/*
 * A zero-argument function bound to one ComposerImpl; invoke returns ComposerImpl.b(composer) when
 * selector is 0 and ComposerImpl.a(composer) for any other selector.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;

public final class ComposerAccessor implements Function0 {
    public final int selector;
    public final ComposerImpl composer;

    public ComposerAccessor(ComposerImpl composerImpl, int i) {
        this.selector = i;
        this.composer = composerImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        ComposerImpl composerImpl = this.composer;
        switch (i) {
            case 0:
                return ComposerImpl.b(composerImpl);
            default:
                return ComposerImpl.a(composerImpl);
        }
    }
}

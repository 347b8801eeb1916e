/*
 * Wraps one ColorProvider as a ComposeModifier. No equals is defined here, so two instances
 * compare by identity even with the same provider.
 */
package unnamed;

public final class BackgroundModifier implements ComposeModifier {
    public final ColorProvider colorProvider;

    public BackgroundModifier(ColorProvider colorProvider) {
        this.colorProvider = colorProvider;
    }

    public ColorProvider getColorProvider() {
        return this.colorProvider;
    }

    @Override
    public String toString() {
        return "BackgroundModifier(colorProvider=" + this.colorProvider + ')';
    }
}

/*
 * InsetsBuilderApi35 subclass that adds nothing of its own, offering an empty constructor and one
 * seeded from an InsetsCompat.
 */
package unnamed;

public final class DefaultBindingMessage extends InsetsBuilderApi35 {
    public DefaultBindingMessage() {
    }

    public DefaultBindingMessage(InsetsCompat value) {
        super(value);
    }
}

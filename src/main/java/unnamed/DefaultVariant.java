/*
 * A shared Variant subclass with no members of its own, reached through INSTANCE.
 */
package unnamed;

public final class DefaultVariant extends Variant {
    public static final DefaultVariant INSTANCE = new DefaultVariant();
}

/*
 * Declares two shared instances, UNSIGNED and SIGNED, told apart only by identity because the
 * class adds no fields.
 */
package unnamed;

public final class UnsignedSerializerHolder extends Behavior {
    public static final UnsignedSerializerHolder UNSIGNED = new UnsignedSerializerHolder();
    public static final UnsignedSerializerHolder SIGNED = new UnsignedSerializerHolder();
}

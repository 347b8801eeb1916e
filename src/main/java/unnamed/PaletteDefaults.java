/*
 * Two style keys, taken from EventType's primary and secondary keys.
 */
package unnamed;

public abstract class PaletteDefaults {
    public static final AsciiMetadataKey primaryStyle = EventType.primaryKey;
    public static final AsciiMetadataKey secondaryStyle = EventType.secondaryKey;
}

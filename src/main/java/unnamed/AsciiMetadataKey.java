/*
 * Metadata key whose values are turned into ASCII bytes and back by an AsciiByteMarshaller. The
 * constructor rejects names ending in "-bin", which are kept for binary keys.
 */
package unnamed;

public final class AsciiMetadataKey extends MetadataKey {
    public final AsciiByteMarshaller marshaller;

    public AsciiMetadataKey(String name, boolean flag, AsciiByteMarshaller marshaller) {
        super(flag, name, marshaller);
        Checks.checkArgument("ASCII header is named %s.  Only binary headers may end with %s", name, "-bin", !name.endsWith("-bin"));
        this.marshaller = marshaller;
    }

    @Override
    public final Object parseValue(byte[] bytes) {
        return this.marshaller.parseAsciiBytes(bytes);
    }

    @Override
    public final byte[] toBytes(Object value) {
        byte[] bytes = this.marshaller.toAsciiBytes(value);
        // A null result from the marshaller fails here, so null bytes are never handed on.
        Checks.checkNotNull(bytes, "null marshaller.toAsciiString()");
        return bytes;
    }
}

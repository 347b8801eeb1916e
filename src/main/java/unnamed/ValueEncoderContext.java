/*
 * Writes exactly one value, a string or a boolean, into a DataEncoderContext under the current
 * field. The field and nullable settings are public and must be set before the value is added. A
 * second add of either kind throws.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements ValueWriter {

    public final DataEncoderContext objectEncoder;
    /**
     * Read at add time, so whatever is assigned before the add call is the field used.
     */
    public FieldDescriptor field;
    // A context accepts a single value only.
    public boolean encoded = false;
    /**
     * Passed to the encoder with the value.
     */
    public boolean nullable = false;

    public ValueEncoderContext(DataEncoderContext objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    @Override
    public final ValueWriter add(String value) throws IOException {
        // The flag is shared by both add overloads, so a string followed by a boolean also throws.
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // Set before delegating, so the context counts as used even if the encoder then throws.
        this.encoded = true;
        this.objectEncoder.addValue(this.field, value, this.nullable);
        return this;
    }

    @Override
    public final ValueWriter add(boolean value) throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        DataEncoderContext encoder = this.objectEncoder;
        FieldDescriptor fieldDescriptor = this.field;
        boolean nullable = this.nullable;
        // Booleans are written as ints: true as 1, false as 0.
        encoder.addInt(fieldDescriptor, value ? 1 : 0, nullable);
        return this;
    }
}

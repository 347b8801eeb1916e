/*
 * Adapter over a CodedOutput: each typed write passes its field number and value straight through,
 * and the constructor registers this writer as the output's wrapper so nested schema writes come
 * back through it.
 */
package unnamed;

import java.io.IOException;

public final class CodedOutputWriter {
    public final CodedOutput output;

    public CodedOutputWriter(CodedOutput output) {
        NullChecks.checkNotNull(output, "output");
        this.output = output;
        // writeGroup hands output.wrapper, not this, to the schema, so this must be set first;
        // building a second writer on the same output overwrites it.
        output.wrapper = this;
    }

    public int getTotalBytesWritten() {
        return this.output.getTotalBytesWritten();
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        this.output.writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        this.output.writeFixed32(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        this.output.writeInt64(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        this.output.writeFixed64(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ProtoBytes value) throws IOException {
        this.output.writeBytes(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        // The cast throws ClassCastException unless value is a ProtoMessage; writeGroup has the
        // same requirement.
        this.output.writeMessage(fieldNumber, (ProtoMessage) value, schema);
    }

    /** Writes the message as a group, framed by start and end group tags. */
    public final void writeGroup(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) value;
        CodedOutput output = this.output;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }
}

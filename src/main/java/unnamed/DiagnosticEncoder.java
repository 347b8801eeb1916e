/*
 * Writes a StackFrameInfo into an ObjectEncoderContext as five named fields, pc, symbol, file,
 * offset and importance, through one shared instance whose descriptors are built once at class
 * load and reused on every encode call.
 */
package unnamed;

import java.io.IOException;

public final class DiagnosticEncoder implements Encoder {
    public static final DiagnosticEncoder instance = new DiagnosticEncoder();
    public static final FieldDescriptor pcDescriptor = FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolDescriptor = FieldDescriptor.of("symbol");
    public static final FieldDescriptor fileDescriptor = FieldDescriptor.of("file");
    public static final FieldDescriptor offsetDescriptor = FieldDescriptor.of("offset");
    public static final FieldDescriptor importanceDescriptor = FieldDescriptor.of("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts assume the caller passes a StackFrameInfo and an ObjectEncoderContext; any
        // other types throw ClassCastException.
        StackFrameInfo diagnostic = (StackFrameInfo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.add(pcDescriptor, diagnostic.getPc());
        encoderContext.add(symbolDescriptor, diagnostic.getSymbol());
        encoderContext.add(fileDescriptor, diagnostic.getFile());
        encoderContext.add(offsetDescriptor, diagnostic.getOffset());
        encoderContext.add(importanceDescriptor, diagnostic.getImportance());
    }
}

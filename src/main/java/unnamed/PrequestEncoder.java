/*
 * Writes a PrequestContext's prequest value into an ObjectEncoderContext as the single field named
 * prequest, through one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements Encoder {
    public static final FieldDescriptor PREQUEST_DESCRIPTOR = FieldDescriptor.of("prequest");
    public static final PrequestEncoder instance = new PrequestEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(PREQUEST_DESCRIPTOR, ((PrequestContext) obj).getPrequest());
    }
}

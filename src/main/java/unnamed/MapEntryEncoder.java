/*
 * Encodes a Map.Entry as two fields, key then value, through a FieldWriter; the variant picks
 * between this and a fallback that rejects any input.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Encoder {
    // Selects which encoding this instance performs.
    public final int variant;

    public MapEntryEncoder(int i) {
        this.variant = i;
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.variant) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                FieldWriter fieldWriter = (FieldWriter) obj2;
                fieldWriter.add(MapEntryFields.KEY, entry.getKey());
                fieldWriter.add(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                // Any variant other than 1 throws EncodingException naming the object's canonical
                // class, so obj must not be null.
                FieldWriter fieldWriter2 = (FieldWriter) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}

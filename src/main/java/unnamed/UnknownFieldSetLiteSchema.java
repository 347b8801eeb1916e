/*
 * Gives a lite message a writable unknown-field set on demand.
 */
package unnamed;

public final class UnknownFieldSetLiteSchema extends UnknownFieldSchema {
    @Override
    public final UnknownFieldSetLite getMutableUnknownFields(Object obj) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) obj;
        UnknownFieldSetLite unknownFields = generatedMessageLite.unknownFields;
        UnknownFieldSetLite defaultInstance = UnknownFieldSetLite.getDefaultInstance();
        // The shared default instance must not be written to, so it is replaced by a new set
        // first.
        if (unknownFields == defaultInstance) {
            // Starts empty, with room for 8 tags and 8 values.
            UnknownFieldSetLite newInstance = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            // Stored on the message so later calls return this same set instead of allocating
            // again.
            generatedMessageLite.unknownFields = newInstance;
            return newInstance;
        }
        return unknownFields;
    }
}

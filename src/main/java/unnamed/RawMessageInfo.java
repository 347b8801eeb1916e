/*
 * Describes a message schema using a default instance, an encoded info string and an object table.
 * The constructor decodes a flags word from the leading chars of the string, and getSyntax reads
 * the syntax from it.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    public final MessagePrototype defaultInstance;
    public final int flags;
    public final Object[] objects;
    public final String stringInfo;

    public RawMessageInfo(GeneratedMessageBase defaultInstance, String stringInfo, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.stringInfo = stringInfo;
        this.objects = objects;
        // The flags are packed 13 bits per char into the leading chars of stringInfo.
        char charAt = stringInfo.charAt(0);
        // A first char below 55296 holds the whole flags value; at or above it, only its low 13
        // bits count and the next char continues the value.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int c = charAt & 8191;
        int i = 1;
        int i2 = 13;
        while (true) {
            int i3 = i + 1;
            char charAt2 = stringInfo.charAt(i);
            if (charAt2 >= 55296) {
                c |= (charAt2 & 8191) << i2;
                i2 += 13;
                i = i3;
            } else {
                // The first char below 55296 ends the value and is shifted in whole; for example,
                // chars 0xE001 then 2 give 1 | (2 << 13) = 16385. An empty string, or one with no
                // ending char, throws StringIndexOutOfBoundsException.
                this.flags = c | (charAt2 << i2);
                return;
            }
        }
    }

    @Override // unnamed.MessageInfo
    public MessagePrototype getDefaultInstance() {
        return this.defaultInstance;
    }

    public Object[] getObjects() {
        return this.objects;
    }

    public String getStringInfo() {
        return this.stringInfo;
    }

    @Override // unnamed.MessageInfo
    public ProtoSyntax getSyntax() {
        // Bit 1 wins over bit 4, so 16385 reads as PROTO2; with neither bit set, the syntax is
        // PROTO3.
        int i = this.flags;
        if ((i & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        if ((i & 4) == 4) {
            return ProtoSyntax.EDITIONS;
        }
        return ProtoSyntax.PROTO3;
    }
}

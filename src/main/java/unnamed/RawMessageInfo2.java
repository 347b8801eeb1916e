/*
 * Holds a message's default instance, its encoded info string and its object table, and decodes a
 * flags value from the start of the string; getSyntax reads the syntax from those flags.
 */
package unnamed;

public final class RawMessageInfo2 implements MessageOrBuilder2 {
    public final DefaultMessage3 defaultInstance;
    public final int flags;
    public final Object[] objects;
    public final String stringInfo;

    public RawMessageInfo2(GeneratedMessageLite generatedMessageLite, String str, Object[] objArr) {
        this.defaultInstance = generatedMessageLite;
        this.stringInfo = str;
        this.objects = objArr;
        // A first character below 55296 is the whole value. Otherwise each character adds its low
        // 13 bits, shifted 13 more places per character, until a character below 55296 ends the
        // value; for 0xE005 then 0x0002 the result is 5 | (2 << 13) = 16389.
        int iCharAt = str.charAt(0);
        if (iCharAt < 55296) {
            this.flags = iCharAt;
            return;
        }
        int i = iCharAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char cCharAt = str.charAt(i3);
            if (cCharAt < 55296) {
                this.flags = i | (cCharAt << i2);
                return;
            } else {
                i |= (cCharAt & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    public DefaultMessage3 getDefaultInstance() {
        return this.defaultInstance;
    }

    public Object[] getObjects() {
        return this.objects;
    }

    public String getStringInfo() {
        return this.stringInfo;
    }

    public SyntaxType getSyntax() {
        // Bit 1 means proto2 even if bit 4 is also set; otherwise bit 4 means editions, and
        // neither bit means proto3.
        return (this.flags & 1) != 0 ? SyntaxType.PROTO2 : (this.flags & 4) == 4 ? SyntaxType.EDITIONS : SyntaxType.PROTO3;
    }
}

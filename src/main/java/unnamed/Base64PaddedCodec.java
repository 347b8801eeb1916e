/*
 * Base64 codec with a 64-character alphabet and a padding character, '=' by default. decode strips
 * padding, validates the remaining length, then turns each group of up to four characters into up
 * to three bytes. encode packs each three input bytes into four characters and hands any one- or
 * two-byte tail to the base class's encodeRemainder.
 */
package unnamed;

import java.io.IOException;

public final class Base64PaddedCodec extends BaseEncoding {

    public Base64PaddedCodec(String name, String alphabetStr) {
        this(new Base64Alphabet(name, alphabetStr.toCharArray()), '=');
    }

    public Base64PaddedCodec(Base64Alphabet alphabet, Character padChar) {
        super(alphabet, padChar);
        Preconditions.checkArgument(alphabet.encodeTable.length == 64);
    }

    @Override
    public int decode(byte[] out, CharSequence chars) throws DecodingException {
        CharSequence trimmedChars = trimPadding(chars);
        int charCount = trimmedChars.length();
        Base64Alphabet alpha = this.alphabet;

        // Checked before any byte is written, so out is untouched on a bad length.
        if (!alpha.validLengths[charCount % alpha.blockSize]) {
            throw new DecodingException("Invalid input length " + trimmedChars.length());
        }

        int writeIndex = 0;
        int readIndex = 0;
        // Each pass reads 2 to 4 characters and writes 1 to 3 bytes: 6 trimmed characters give 3
        // bytes plus 1 from the 2-character tail, returning 4; out must have room for them.
        while (readIndex < trimmedChars.length()) {
            int chunk = alpha.decodeChar(trimmedChars.charAt(readIndex)) << 18;
            int nextReadIndex = readIndex + 2;
            chunk |= alpha.decodeChar(trimmedChars.charAt(readIndex + 1)) << 12;
            out[writeIndex++] = (byte) (chunk >>> 16);
            if (nextReadIndex < trimmedChars.length()) {
                int peekIndex = readIndex + 3;
                chunk |= alpha.decodeChar(trimmedChars.charAt(nextReadIndex)) << 6;
                out[writeIndex++] = (byte) ((chunk >>> 8) & 0xFF);
                if (peekIndex < trimmedChars.length()) {
                    chunk |= alpha.decodeChar(trimmedChars.charAt(peekIndex));
                    out[writeIndex++] = (byte) (chunk & 0xFF);
                    readIndex += 4;
                } else {
                    readIndex = peekIndex;
                }
            } else {
                readIndex = nextReadIndex;
            }
        }
        return writeIndex;
    }

    @Override
    public void encode(StringBuilder builder, byte[] data, int dataLength) throws IOException {
        int dataLen = data.length;

        Preconditions.checkPositionIndexes(0, dataLength, dataLen);

        int remaining = dataLength;
        int i;
        // Each three bytes form a 24-bit value split into four 6-bit table indices; with
        // dataLength 5, one group gives four characters and 2 bytes go to encodeRemainder.
        for (i = 0; remaining >= 3; remaining -= 3) {
            int bits = ((data[i++] & 0xFF) << 16) | ((data[i++] & 0xFF) << 8) | (data[i++] & 0xFF);
            char[] table = alphabet.encodeTable;
            builder.append(table[bits >>> 18]);
            builder.append(table[(bits >>> 12) & 0x3f]);
            builder.append(table[(bits >>> 6) & 0x3f]);
            builder.append(table[bits & 0x3f]);
        }

        if (i < dataLength) {
            encodeRemainder(builder, data, i, dataLength - i);
        }
    }

    @Override
    public BaseNCodec createCodec(Base64Alphabet type, Character padChar) {
        return new Base64PaddedCodec(type, padChar);
    }
}

/*
 * Parses a bit-packed header from the bytes of a type-1 DecodeInput. A BitReader reads the fields
 * in a fixed order and keeps a profile, several flags, a delay count, three colour bytes and two
 * subsampling flags. Every read or skip advances one shared cursor, so each branch must consume
 * exactly the bits its condition selects, or every later field is read from the wrong position. A
 * set reduced-still flag shortens the header: the timing, operating-point and frame-id bits are
 * not read, and fixed defaults are used.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SequenceHeaderParser {

    public final int profile;
    public final boolean reducedStillHeader;
    public final boolean initialDisplayDelayPresent;
    public final boolean decoderModelInfoPresent;
    public final boolean frameIdNumbersPresent;
    public final int delayFrames;
    public final boolean showExistingFlag;
    public final boolean showFrameFlag;
    public final boolean filmGrainPresent;
    public final boolean colorDescriptionPresent;
    public final byte colorPrimaries;
    public final byte transferCharacteristics;
    public final byte matrixCoefficients;
    public final boolean subsamplingX;
    public final boolean subsamplingY;
    public SequenceHeaderParser(DecodeInput decodeInput) {
        // Any other input type fails this check before the buffer is touched.
        Checks.require(decodeInput.type == 1);
        ByteBuffer buffer = decodeInput.buffer;
        byte[] array = new byte[buffer.remaining()];
        // Copying through a read-only duplicate leaves the source buffer's position unchanged.
        // Parsing covers only the bytes from that position to the limit.
        buffer.asReadOnlyBuffer().get(array);

        BitReader reader = new BitReader(array, array.length);

        profile = reader.readBits(3);
        reader.skipBit();
        reducedStillHeader = reader.readBit();
        if (reducedStillHeader) {
            // These five bits are consumed but not kept. Both presence flags are final, so they
            // are set to false on this path.
            reader.readBits(5);
            decoderModelInfoPresent = false;
            initialDisplayDelayPresent = false;
        } else {
            boolean timingInfoPresent = reader.readBit();
            if (timingInfoPresent) {
                reader.skipBits(64);
                boolean equalPictureInterval = reader.readBit();
                if (equalPictureInterval) {
                    // count the leading zero bits of the variable-length tick count
                    int numTicks = 0;
                    while (!reader.readBit()) {
                        numTicks++;
                    }
                    // The terminating 1 bit was consumed by the loop. A run of 32 or more zeros
                    // skips nothing further; otherwise as many bits as zeros are skipped. For
                    // example, bits 0001 give numTicks 3, and then 3 more bits are skipped.
                    if (numTicks < 32) {
                        reader.skipBits(numTicks);
                    }
                }
                decoderModelInfoPresent = reader.readBit();
                if (decoderModelInfoPresent) {
                    reader.skipBits(47);
                }
            } else {
                decoderModelInfoPresent = false;
            }
            initialDisplayDelayPresent = reader.readBit();
            // Five bits give 0 to 31, so the loop runs for 1 to 32 operating points. Each one
            // consumes 12 bits and a 5-bit level, plus one bit when the level is above 7.
            int operatingPointsMinusOne = reader.readBits(5);
            for (int i = 0; i <= operatingPointsMinusOne; i++) {
                reader.skipBits(12);
                if (i == 0) {
                    int seqLevelIdx = reader.readBits(5);
                    if (seqLevelIdx > 7) {
                        reader.readBit();
                    }
                } else {
                    int seqLevelIdx = reader.readBits(5);
                    if (seqLevelIdx > 7) {
                        reader.skipBit();
                    }
                }
                // These per-point bits depend on the header-wide flags read above, so those flags
                // must be set before this loop.
                if (decoderModelInfoPresent) {
                    reader.skipBit();
                }
                if (initialDisplayDelayPresent) {
                    boolean initialDisplayDelayPresentForThisOp = reader.readBit();
                    if (initialDisplayDelayPresentForThisOp) {
                        // Only the first point's 4-bit value is read; later points skip theirs,
                        // and neither value is stored.
                        if (i == 0) {
                            reader.readBits(4);
                        } else {
                            reader.skipBits(4);
                        }
                    }
                }
            }
        }
        int frameWidthBitsMinusOne = reader.readBits(4);
        int frameHeightBitsMinusOne = reader.readBits(4);
        // Each dimension is skipped using its width field plus one. For example,
        // frameWidthBitsMinusOne 10 skips 11 bits, so a width takes 1 to 16 bits.
        reader.skipBits(frameWidthBitsMinusOne + 1);
        reader.skipBits(frameHeightBitsMinusOne + 1);
        if (!reducedStillHeader) {
            frameIdNumbersPresent = reader.readBit();
        } else {
            frameIdNumbersPresent = false;
        }
        if (frameIdNumbersPresent) {
            // When frame ids are present, 7 bits are skipped, as 4 and then 3.
            reader.skipBits(4);
            reader.skipBits(3);
        }
        reader.skipBits(3); // use_128x128_superblock, enable_filter_intra and enable_intra_edge_filter

        if (reducedStillHeader) {
            // Reduced-still headers read none of the bits in the other branch and use fixed
            // values: a delay of 0 and both show flags true.
            delayFrames = 0;
            showExistingFlag = true;
            showFrameFlag = true;
        } else {
            reader.skipBits(4);
            boolean enableOrderHint = reader.readBit();
            if (enableOrderHint) {
                reader.skipBits(2);
            }
            boolean seqForceScreenContentTools = reader.readBit();
            // A set force bit makes showFrameFlag true without reading another bit; otherwise the
            // next bit decides. showExistingFlag follows the same pattern, and it is true outright
            // when showFrameFlag is false.
            showFrameFlag = seqForceScreenContentTools ? true : reader.readBit();
            if (showFrameFlag) {
                boolean seqForceIntegerMv = reader.readBit();
                showExistingFlag = seqForceIntegerMv ? true : reader.readBit();
            } else {
                showExistingFlag = true;
            }
            if (enableOrderHint) {
                // With the order hint enabled, 3 bits plus one give a delay of 1 to 8. For
                // example, bits 011 give 4.
                delayFrames = reader.readBits(3) + 1;
            } else {
                delayFrames = 0;
            }
        }

        reader.skipBits(3); // superres, cdef and restoration

        boolean highBitDepth = reader.readBit();
        // The extra bit is read only for profile 2 with the high-bit-depth bit set. In every other
        // case no bit is consumed and filmGrainPresent is false.
        if (profile == 2 && highBitDepth) {
            boolean twelveBit = reader.readBit();
            filmGrainPresent = twelveBit;
        } else {
            filmGrainPresent = false;
        }

        // Profile 1 reads no bit here and leaves colorDescriptionPresent false.
        if (profile != 1) {
            colorDescriptionPresent = reader.readBit();
        } else {
            colorDescriptionPresent = false;
        }

        byte localColorPrimaries = 0;
        byte localTransferCharacteristics = 0;
        byte localMatrixCoefficients = 0;
        boolean presentInfo = reader.readBit();
        if (presentInfo) {
            // Each byte comes from 8 bits narrowed to byte, so values above 127 turn negative; for
            // example, 200 is stored as -56. When the presence bit is clear, all three stay 0.
            localColorPrimaries = (byte) reader.readBits(8);
            localTransferCharacteristics = (byte) reader.readBits(8);
            localMatrixCoefficients = (byte) reader.readBits(8);
        }
        colorPrimaries = localColorPrimaries;
        transferCharacteristics = localTransferCharacteristics;
        matrixCoefficients = localMatrixCoefficients;

        if (colorDescriptionPresent) {
            reader.skipBit(); // color_range
            subsamplingX = false;
            subsamplingY = false;
        } else if (colorPrimaries == 1 && transferCharacteristics == 13 && matrixCoefficients == 0) {
            subsamplingX = false;
            subsamplingY = false;
        } else {
            reader.skipBit(); // color_range
            // Profile 0 sets both flags true and profile 1 sets both false, without reading
            // anything. Other profiles read the flags only when filmGrainPresent is true;
            // otherwise X is true and Y is false.
            if (profile == 0) {
                subsamplingX = true;
                subsamplingY = true;
            } else if (profile == 1) {
                subsamplingX = false;
                subsamplingY = false;
            } else {
                if (filmGrainPresent) {
                    subsamplingX = reader.readBit();
                    if (subsamplingX) {
                        // subsamplingY is read only when subsamplingX is set.
                        subsamplingY = reader.readBit();
                    } else {
                        subsamplingY = false;
                    }
                } else {
                    subsamplingX = true;
                    subsamplingY = false;
                }
            }
            // Two more bits are consumed only when both subsampling flags are true.
            if (subsamplingX && subsamplingY) {
                reader.readBits(2); // chroma_sample_position
            }
        }
        reader.skipBit(); // separate_uv_delta_q
    }


}

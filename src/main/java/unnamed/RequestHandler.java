/*
 * Creates a VideoCodecWrapper from a CodecConfig and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestHandler {
    VideoCodecWrapper newCall(CodecConfig config) throws IOException;
}

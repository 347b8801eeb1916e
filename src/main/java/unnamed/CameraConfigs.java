/*
 * Classifies a camera stream as a StreamConfig made of two parts: a type taken from the image
 * format, and a size tier found by comparing pixel areas with the bounds held in SizeProfiles. The
 * stream use case is always 0.
 */
package unnamed;

import android.util.Size;

public abstract class CameraConfigs {
    public static StreamConfig createConfig(StreamConfigType type, StreamConfigSize configSize) {
        return new StreamConfig(type, configSize, 0L);
    }

    public static StreamConfigType fromImageFormat(int format) {
        // Only formats 35, 256, 4101 and 32 map to a specific type; every other value, including
        // unknown ones, becomes PRIV.
        if (format == 35) {
            return StreamConfigType.YUV;
        }
        if (format == 256) {
            return StreamConfigType.JPEG;
        }
        if (format == 4101) {
            return StreamConfigType.JPEG_R;
        }
        if (format == 32) {
            return StreamConfigType.RAW;
        }
        return StreamConfigType.PRIV;
    }

    public static StreamConfig resolveConfig(int cameraMode, int imageFormat, Size size, SizeProfiles sizes) {
        StreamConfigType type = fromImageFormat(imageFormat);
        StreamConfigSize streamConfigSize = StreamConfigSize.NOT_SUPPORT;
        int sizeArea = SizeUtils.area(size);
        // Mode 1 checks only the 720p bound and then the 1440p bound for this format; larger sizes
        // stay NOT_SUPPORT.
        if (cameraMode == 1) {
            if (sizeArea <= SizeUtils.area((Size) sizes.getS720pSizeMap().get(imageFormat))) {
                streamConfigSize = StreamConfigSize.s720p;
            } else {
                if (sizeArea <= SizeUtils.area((Size) sizes.getS1440pSizeMap().get(imageFormat))) {
                    streamConfigSize = StreamConfigSize.s1440p;
                }
            }
        } else {
            // Tiers are tried from smallest to largest and the first bound the area fits wins; for
            // example 1280x720 (921600) against a 640x480 analysis size and a 1920x1080 preview
            // size gives PREVIEW.
            if (sizeArea <= SizeUtils.area(sizes.getAnalysisSize())) {
                streamConfigSize = StreamConfigSize.VGA;
            } else if (sizeArea <= SizeUtils.area(sizes.getPreviewSize())) {
                streamConfigSize = StreamConfigSize.PREVIEW;
            } else if (sizeArea <= SizeUtils.area(sizes.getRecordSize())) {
                streamConfigSize = StreamConfigSize.RECORD;
            } else if (sizeArea <= SizeUtils.area((Size) sizes.getMaximumSizeMap().get(imageFormat))) {
                streamConfigSize = StreamConfigSize.MAXIMUM;
            } else {
                Size ultraSize = (Size) sizes.getUltraMaximumSizeMap().get(imageFormat);
                // The ultra-maximum map may have no entry for this format; a missing entry or a
                // larger area leaves NOT_SUPPORT.
                if (ultraSize != null) {
                    if (sizeArea <= ultraSize.getWidth() * ultraSize.getHeight()) {
                        streamConfigSize = StreamConfigSize.ULTRA_MAXIMUM;
                    }
                }
            }
        }
        return CameraConfigs.createConfig(type, streamConfigSize);
    }

    public abstract StreamConfigSize getConfigSize();

    public abstract StreamConfigType getConfigType();

    public abstract long getStreamUseCase();
}

/*
 * Contract for a video sink. It is configured per media format, accepts input frames by
 * presentation time and renders against a playback position. It also manages its output surface,
 * listener, playback speed, pause state and effects.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoSinkApi {
    void clearFrames();

    void configure(androidx.media3.common.b format, long startPositionUs, int originalStreamStartPositionUs, List effects);

    void flush();

    Surface getInputSurface();

    boolean handleEndOfStream(boolean flag);

    boolean handleInputFrame(long framePresentationTimeUs, ResolverEntry allowFrameDrop);

    boolean isInitialized();

    boolean isReady();

    void prepare();

    void release();

    /**
     * render is the only method here that declares a checked exception, so callers must handle
     * VideoSinkException.
     */
    void render(long positionUs, long elapsedRealtimeUs) throws VideoSinkException;

    void resetRendering();

    void setBufferTimestampAdjustmentUs(long bufferTimestampAdjustmentUs);

    void startRendering();

    void stopRendering();

    void setChangeFrameRateStrategy(int changeFrameRateStrategy);

    void setDroppingFrames(boolean droppingFrames);

    void setListener(VideoRendererListener listener, DirectExecutor executor);

    void setOutputSurface(Surface surface, SurfaceInfo surfaceInfo);

    void setPaused(boolean paused);

    void setPlaybackSpeed(float speed);

    void setVideoEffects(List<Object> effects);

    void setVideoFrameMetadataListener(FrameMetadataListener videoFrameMetadataListener);

    boolean supportsFormat(androidx.media3.common.b format);
}

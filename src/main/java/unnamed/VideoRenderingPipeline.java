/*
 * Holds the settings and collaborators of a video pipeline built from a BuilderConfig. The clock
 * and the CaptureSession sink are taken or created at construction. Playback speed, frame-rate
 * strategy and the metadata listener reach them through static forwarders to private setters. The
 * other setters only record tone-mapping flags and the largest total input count.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class VideoRenderingPipeline {

  public static final BoxedInt DEFAULT_FLAGS = new BoxedInt(3);

  public final Context context;
  public final PlaybackRateSmoother clock;
  public final CopyOnWriteArraySet listeners;
  public final FactoryRef frameProcessorFactory;
  public final boolean allowFrameDrop;
  public final Constants2 colorInfo;
  public final long offsetUs;
  public final CaptureSession videoSink;

  public FrameQueue frameQueue;
  public Pair pendingSize;

  public boolean released;
  public int frameCounter;

  public int inputCount;

  public int maxInputCount;

  public boolean isInputSdrToneMapped;
  public boolean requestOpenGlToneMapping;
  public ListenerRegistry listenerSet;
  public final SparseArray inputSlots;

  public long lastFrameTimeUs;

  public VideoRenderingPipeline(BuilderConfig builder) {
    this.context = builder.context;
    this.frameQueue = new FrameQueue();
    // A missing frame processor factory fails here with NullPointerException, before the remaining
    // fields are set.
    this.frameProcessorFactory = Objects.requireNonNull(builder.frameProcessorFactory);
    var slot = new SparseArray<>();
    this.inputSlots = slot;
    var metadataListeners = ArrayCollectionFactory.DEFAULT;
    var effects = SharedList.INSTANCE;
    this.allowFrameDrop = builder.allowFrameDrop;
    this.colorInfo = builder.colorInfo;
    var offset = builder.offsetUs;
    // -9223372036854775807 (Long.MIN_VALUE + 1) passes through unchanged and any other offset is
    // negated, so 5000 becomes -5000.
    this.offsetUs = offset != -9223372036854775807L? -offset: -9223372036854775807L;
    this.clock = builder.clock;
    // The sink gets the same clock instance that is held in this.clock.
    this.videoSink = new CaptureSession(builder.sinkInput, this.clock, colorInfo);
    this.listeners = new CopyOnWriteArraySet<>();

    var compositionBuilder = new FormatBuilder();
    new androidx.media3.common.b(compositionBuilder);
    this.lastFrameTimeUs = -9223372036854775807L;
    // Starting at -1 means the first setTotalVideoInputCount with any count of at least -1 is
    // stored.
    this.maxInputCount = -1;
    this.inputCount = 0;
  }

  /**
   * These static methods are the only shown way to reach the private setters below.
   */
  public static void updateVideoFrameMetadataListener(VideoRenderingPipeline pipeline, FrameMetadataListener listener) {
    pipeline.setVideoFrameMetadataListener(listener);
  }

  public static void updatePlaybackSpeed(VideoRenderingPipeline pipeline, float speed) {
    pipeline.setPlaybackSpeed(speed);
  }

  public static void updateChangeFrameRateStrategy(VideoRenderingPipeline pipeline, int strategy) {
    pipeline.setChangeFrameRateStrategy(strategy);
  }

  private void setChangeFrameRateStrategy(int strategy) {
    videoSink.setChangeFrameRateStrategy(strategy);
  }

  private void setPlaybackSpeed(float speed) {
    // Speed is set on both the clock and the sink, clock first.
    clock.setPlaybackSpeed(speed);
    videoSink.setPlaybackSpeed(speed);
  }

  private void setVideoFrameMetadataListener(FrameMetadataListener listener) {
    videoSink.setVideoFrameMetadataListener(listener);
  }

  public void setCompositorSettings(CompositorSettings settings) {}

  public void setCompositionEffects(List<Object> compositionEffects) {
    ArrayCollectionFactory.copyOf(compositionEffects);
  }

  public void setTotalVideoInputCount(int total) {
    // Only a total at least equal to the current maximum is stored, so 3 followed by 2 leaves 3.
    if (total < this.maxInputCount) return;
    this.maxInputCount = total;
  }

  public void setIsInputSdrToneMapped(boolean isSdrToneMapped) {
    this.isInputSdrToneMapped = isSdrToneMapped;
  }

  public void setRequestOpenGlToneMapping(boolean requestToneMapping) {
    this.requestOpenGlToneMapping = requestToneMapping;
  }
}

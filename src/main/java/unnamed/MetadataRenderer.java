/*
 * Reads sample buffers, parses them into metadata bundles, unwraps nested entries and releases
 * each bundle once the playback position reaches its time. At most one bundle waits in
 * pendingMetadata, and no new sample is read while it is set. Times are kept relative to
 * outputStreamOffsetUs, which v sets and o resets. dispatchMetadata folds released entries into
 * the player's media info and queues listener events.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.Format;

import java.util.ArrayList;

/** Decodes metadata from the stream and delivers it to the player. */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  public final ReminderSyncWorker decoderFactory;
  public final SurfaceCallbackAdapter metadataOutput;
  public final Handler outputHandler;
  public final MetadataBuffer decoderInputBuffer;

  public AppUtils decoder;
  public boolean inputStreamEnded;
  public long outputStreamOffsetUs;

  public MetadataBundle pendingMetadata;
  public long subsampleOffsetUs;
  public boolean outputStreamEnded;

  /**
   * @param metadataOutput The output in which metadata is received.
   * @param outputLooper The looper on which metadata output is delivered, or null to deliver it
   *     directly on the rendering thread.
   */
  public MetadataRenderer(SurfaceCallbackAdapter metadataOutput, Looper outputLooper) {
    super(5);
    this.metadataOutput = metadataOutput;
    // A null looper leaves outputHandler null, and c then dispatches on the calling thread.
    this.outputHandler = outputLooper == null ? null : new Handler(outputLooper, this);
    this.decoderFactory = ReminderSyncWorker.KIND_3;
    decoderInputBuffer = new MetadataBuffer(1);
    // Starts at the value toRelativeTimeUs rejects, so relative times cannot be computed until v
    // sets an offset.
    outputStreamOffsetUs = -9223372036854775807L;
  }

  @Override
  public String getName() {
    return "MetadataRenderer";
  }

  @Override
  public final int b(Format format) {
    if (decoderFactory.supports(format)) {
      // Supported formats report 4 when format.P is 0 and 2 otherwise; unsupported formats report
      // 0.
      return Capabilities.create(format.P == 0 ? 4 : 2, 0, 0, 0);
    }
    return Capabilities.create(0, 0, 0, 0);
  }

  @Override
  public final void v(
      Format[] formats, long offsetUs, long startPositionUs,
      MediaPeriodIdentity mediaPeriodId) {
    decoder = decoderFactory.createDecoder(formats[0]);
    MetadataBundle metadata = pendingMetadata;
    if (metadata != null) {
      long presentationTimeUs = metadata.presentationTimeUs;
      // Moves a pending time from the old offset to the new start. For example, old offset
      // 1,000,000 plus pending 500,000 minus new start 1,200,000 gives 300,000.
      long scaledPresentationTimeUs = outputStreamOffsetUs + presentationTimeUs - startPositionUs;
      pendingMetadata =
          presentationTimeUs != scaledPresentationTimeUs
              ? new MetadataBundle(scaledPresentationTimeUs, metadata.entries)
              : metadata;
    }
    // Must come after the rebasing above, which still needs the old offset.
    outputStreamOffsetUs = startPositionUs;
  }

  @Override
  public final void c(long positionUs, long elapsedRealtimeUs) {
    boolean isAllowedToCallOutput = true;
    // The loop repeats only after a bundle was released, so one call drains every due sample and
    // stops at the first pass that releases nothing.
    while (isAllowedToCallOutput) {
      if (!inputStreamEnded && pendingMetadata == null) {
        decoderInputBuffer.clear();
        FormatHolder formatHolder = getFormatHolder();
        int result = x(formatHolder, decoderInputBuffer, 0);
        // -4: a sample buffer was read, -5: a format was read
        if (result == -4) {
          // A buffer with flag 4 ends the input, and its contents are not parsed.
          if (decoderInputBuffer.hasFlag(4)) {
            inputStreamEnded = true;
          } else if (decoderInputBuffer.timeUs >= getLastResetPositionUs()) {
            decoderInputBuffer.subsampleOffsetUs = subsampleOffsetUs;
            decoderInputBuffer.flip();
            AppUtils decoder = this.decoder;
            String deviceInfo = DeviceInfo.DESCRIPTION;
            MetadataBundle metadata = decoder.parse(decoderInputBuffer);
            if (metadata != null) {
              ArrayList<MetadataEntry> entries = new ArrayList<>(metadata.entries.length);
              appendEntries(metadata, entries);
              // If unwrapping leaves no entries, nothing becomes pending and the loop ends for
              // this call.
              if (!entries.isEmpty()) {
                pendingMetadata =
                    new MetadataBundle(toRelativeTimeUs(decoderInputBuffer.timeUs), entries.toArray(new MetadataEntry[0]));
              }
            }
          }
        } else if (result == -5) {
          Format format = formatHolder.b;
          format.getClass();
          subsampleOffsetUs = format.t;
        }
      }

      if (pendingMetadata != null
          && pendingMetadata.presentationTimeUs <= toRelativeTimeUs(positionUs)) {
        MetadataBundle metadata = pendingMetadata;
        if (outputHandler != null) {
          // handleMessage accepts only message 1 and dispatches it on the looper's thread.
          outputHandler.obtainMessage(1, metadata).sendToTarget();
        } else {
          dispatchMetadata(metadata);
        }
        pendingMetadata = null;
        isAllowedToCallOutput = true;
      } else {
        isAllowedToCallOutput = false;
      }

      // a() starts returning true only once input has ended and the last bundle has been released.
      if (inputStreamEnded && pendingMetadata == null) {
        outputStreamEnded = true;
      }
    }
  }

  @Override
  public final void q(long positionUs, boolean joining, boolean resetPositionRequired) {
    // The decoder and offset are kept; only queued output and the end flags are cleared.
    pendingMetadata = null;
    inputStreamEnded = false;
    outputStreamEnded = false;
  }

  @Override
  public final boolean a() {
    return outputStreamEnded;
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final void o() {
    // After this, toRelativeTimeUs fails until v runs again.
    pendingMetadata = null;
    decoder = null;
    outputStreamOffsetUs = -9223372036854775807L;
  }

  @Override
  public final boolean handleMessage(Message message) {
    if (message.what == 1) {
      dispatchMetadata((MetadataBundle) message.obj);
      return true;
    }
    StateErrors.illegalState();
    return false;
  }

  /** Applies the metadata entries to the player's media info and notifies its listeners. */
  public final void dispatchMetadata(MetadataBundle metadata) {
    SurfaceCallbackAdapter output = metadataOutput;
    PlayerCore player = output.player;
    MediaInfo combined = player.combinedMediaInfo;
    ListenerQueue listeners = player.listeners;
    MediaInfoBuilder builder = combined.buildUpon();
    for (int i = 0; i < metadata.entries.length; i++) {
      metadata.entries[i].populate(builder);
    }
    player.combinedMediaInfo = new MediaInfo(builder);
    MediaInfo updated = player.buildMediaInfo();
    // Event 14 is queued only when the rebuilt media info differs from the current one. Event 28
    // is queued for every bundle, and flushEvents then delivers the queued events.
    if (!updated.equals(player.mediaInfo)) {
      player.mediaInfo = updated;
      listeners.queueEvent(14, new PlayerEventLambda(output, 29));
    }
    listeners.queueEvent(28, new MetadataEventLambda(metadata, 0));
    listeners.flushEvents();
  }

  public final long toRelativeTimeUs(long timeUs) {
    Checks.checkArgument(timeUs != -9223372036854775807L);
    Checks.checkArgument(outputStreamOffsetUs != -9223372036854775807L);
    return timeUs - outputStreamOffsetUs;
  }

  /** Collects the entries, unwrapping entries that carry nested decodable metadata. */
  public final void appendEntries(MetadataBundle metadata, ArrayList output) {
    for (int i = 0; i < metadata.entries.length; i++) {
      Format wrappedMetadataFormat = metadata.entries[i].getWrappedMetadataFormat();
      if (wrappedMetadataFormat != null
          && decoderFactory.supports(wrappedMetadataFormat)) {
        AppUtils decoder = decoderFactory.createDecoder(wrappedMetadataFormat);
        byte[] wrappedBytes = metadata.entries[i].getWrappedMetadataBytes();
        wrappedBytes.getClass();
        decoderInputBuffer.clear();
        decoderInputBuffer.ensureSpaceForWrite(wrappedBytes.length);
        decoderInputBuffer.data.put(wrappedBytes);
        decoderInputBuffer.flip();
        MetadataBundle wrappedMetadata = decoder.parse(decoderInputBuffer);
        if (wrappedMetadata != null) {
          appendEntries(wrappedMetadata, output);
        }
      } else {
        output.add(metadata.entries[i]);
      }
    }
  }
}

/*
 * Abstracts a MediaCodec-style video codec: callers dequeue and fill input buffers, then queue
 * them plainly or with crypto data. Output buffers are then dequeued, read, and released or
 * released at a render time.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface VideoCodecWrapper {
    void flush();

    void release();

    int dequeueInputBufferIndex();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs);

    void queueSecureInputBuffer(int index, SampleCryptoData info, long presentationTimeUs, int flags);

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    void releaseOutputBuffer(int index);

    /**
     * The render time is in nanoseconds, while presentation times on the input side are in
     * microseconds.
     */
    void releaseOutputBufferAtTime(int index, long renderTimeNs);

    void setOutputSurface(Surface surface);

    void start();

    void setParameters(Bundle params);

    PersistableBundle getMetrics();

    void setVideoScalingMode(int scalingMode);

    void setCodecConfig(ArrayList config);

    /**
     * By default the task runs at once on the calling thread; an implementation may override this
     * to defer it.
     */
    default void runLater(MultiTaskRunnable2 code) {
        code.run();
    }

    /**
     * The default never asks for reconfiguration, whatever format is passed.
     */
    default boolean needsReconfigure(CodecFormat format) {
        return false;
    }

    void setOnFrameRenderedListener(FrameListener listener, Handler handler);

    void setPendingInputs(ArrayList inputs);
}

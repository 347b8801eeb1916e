/*
 * A frame analyzer that takes the next frame from the reader and passes it to analyze. When the
 * returned future completes, it runs a DispatchTask holding the future and a CodecFormat built
 * from the frame on DirectExecutor2. clearCache does nothing.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ListenableFutureBridge extends FrameAnalyzerBase {
    @Override
    public final FrameProxy acquireFrame(FrameReader frameReader) {
        return frameReader.acquireNext();
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void onFrameAvailable(FrameProxy frameProxy) {
        ListenableFuture future = analyze(frameProxy);
        CodecFormat closeTask = new CodecFormat(frameProxy, 16);
        Executor instance = DirectExecutor2.getInstance();
        // The listener runs on the direct executor, so the task runs on whichever thread completes
        // the future, or at once if it is already done.
        future.addListener(new DispatchTask(0, future, closeTask), instance);
    }
}

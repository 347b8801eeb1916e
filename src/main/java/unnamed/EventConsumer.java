package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EventConsumer implements ResultConsumer {
    public final int caseIndex;
    /**
     * Its type depends on caseIndex: a Map of ImageInfo to CaptureRequestConfig, a FutureChain, or
     * a FutureCompleter.
     */
    public final Object target;

    public EventConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ImageProxy2 imageProxy = (ImageProxy2) obj;
                Iterator it = ((Map) this.target).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    // Relative rotation is the image's rotation minus the entry's. For example, 90
                    // − 270 = −180 before normalizing, and a mirrored entry flips the sign to 180.
                    int rotationDegrees = imageProxy.getRotationDegrees() - ((ImageInfo) key).getRotationDegrees();
                    if (((ImageInfoImpl) ((ImageInfo) key)).mirrored) {
                        rotationDegrees = -rotationDegrees;
                    }
                    int normalizedRotation = ImageTransformUtils.normalizeDegrees(rotationDegrees);
                    CaptureRequestConfig captureRequestConfig = (CaptureRequestConfig) entry.getValue();
                    // Each update is posted to the main thread; the -1 is passed as is.
                    ThreadChecker.runOnMainThread(new SizeUpdateRunnable(captureRequestConfig, normalizedRotation, -1));
                }
                return;
            case 1:
                FutureChain futureChain = (FutureChain) this.target;
                Logger3.debug("SurfaceViewImpl", "Safe to release surface.");
                // A null chain is tolerated: the log line is still written, but nothing is
                // released.
                if (futureChain != null) {
                    futureChain.release();
                    return;
                }
                return;
            default:
                ((FutureCompleter) this.target).set((SurfaceResult) obj);
                return;
        }
    }
}

/*
 * Static helpers that each wrap a single Android graphics, media, surface or view call. The render
 * nodes carry the debug names OffscreenLayer.main and OffscreenLayer.shadow, and the default
 * performance point is 1280 by 720 at 60 frames per second.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.SurfaceControl;
import android.view.View;

import java.util.ArrayList;

public abstract class OffscreenLayerUtils {
    public static RenderNode createMainRenderNode() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static RenderNode createShadowRenderNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void noop() {
    }

    public static SurfaceControl.Transaction createTransaction() {
        return new SurfaceControl.Transaction();
    }

    /**
     * Passes the list to the view as its system gesture exclusion rectangles, so the list must
     * hold Rect objects.
     */
    public static void setGestureExclusionRects(ArrayList arrayList, View view) {
        view.setSystemGestureExclusionRects(arrayList);
    }
}

/*
 * Draw callback that renders an AnimatedDrawable into a Compose DrawScope. Each call first builds
 * a matrix that scales the source bounds to the draw area with the content scale and places them
 * with the alignment. It then pushes the captured settings onto the drawable: the merge-paths
 * feature flag, safe mode, render mode and async updates, plus the composition, which is swapped
 * in and rebuilt when the object changed. After applying the remaining layer options and the
 * current progress, it draws the layer tree on the native canvas, holding a semaphore when async
 * updates are on. The matrix and drawable persist across calls and are changed in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactor;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

public final class LottieDrawLambda extends LambdaBase implements UnaryFunction {
    public final Rect bounds;
    public final ContentScale contentScale;
    public final Alignment alignment;
    /**
     * Reused for every frame; reset and rebuilt at the start of each invoke.
     */
    public final Matrix matrix;
    public final AnimatedDrawable drawable;
    public final boolean mergePaths;
    public final boolean safeMode;
    public final RenderingMode renderMode;
    public final FeatureToggleMode asyncUpdates;
    public final AnimationComposition composition;
    public final Map fontMap;
    public final boolean outlineMasksAndMattes;
    public final boolean applyingOpacityToLayers;
    public final boolean applyingShadowToLayers;
    public final boolean maintainOriginalImageBounds;
    public final boolean clipToCompositionBounds;
    public final boolean clipTextToBoundingBox;
    public final Context context;
    public final Function0 progressProvider;
    public final MutableState suspendedState;

    public LottieDrawLambda(Rect bounds,
                            ContentScale contentScale,
                            Alignment alignment,
                            Matrix matrix,
                            AnimatedDrawable drawable,
                            boolean mergePaths,
                            boolean safeMode, RenderingMode renderMode,
                            FeatureToggleMode asyncUpdates,
                            AnimationComposition composition,
                            Map fontMap,
                            boolean outlineMasksAndMattes,
                            boolean applyingOpacityToLayers,
                            boolean applyingShadowToLayers,
                            boolean maintainOriginalImageBounds,
                            boolean clipToCompositionBounds,
                            boolean clipTextToBoundingBox,
                            Context context,
                            Function0 progressProvider,
                            MutableState suspendedState) {
        super(1);
        this.bounds = bounds;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.matrix = matrix;
        this.drawable = drawable;
        this.mergePaths = mergePaths;
        this.safeMode = safeMode;
        this.renderMode = renderMode;
        this.asyncUpdates = asyncUpdates;
        this.composition = composition;
        this.fontMap = fontMap;
        this.outlineMasksAndMattes = outlineMasksAndMattes;
        this.applyingOpacityToLayers = applyingOpacityToLayers;
        this.applyingShadowToLayers = applyingShadowToLayers;
        this.maintainOriginalImageBounds = maintainOriginalImageBounds;
        this.clipToCompositionBounds = clipToCompositionBounds;
        this.clipTextToBoundingBox = clipTextToBoundingBox;
        this.context = context;
        this.progressProvider = progressProvider;
        this.suspendedState = suspendedState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        Canvas canvas = scope.getDrawContext().getCanvas();
        Rect bounds = this.bounds;
        // Source size is the Rect's pixel size. The target is the draw area rounded to whole
        // pixels and is used only for alignment, while the scale factor uses the unrounded size.
        long sourceSize = SizeKt.Size(bounds.width(), bounds.height());
        long targetSize = IntSizeKt.IntSize(Rounding.roundToInt(Size.getWidth_impl(scope.getSize_NH_jbRc())),
                Rounding.roundToInt(Size.getHeight_impl(scope.getSize_NH_jbRc())));
        long drawSize = scope.getSize_NH_jbRc();
        long scaleFactor = this.contentScale.computeScaleFactor_H7hwNQA(sourceSize, drawSize);
        float sourceWidth = Size.getWidth_impl(sourceSize);
        int scaledWidth = (int) (ScaleFactor.getScaleX_impl(scaleFactor) * sourceWidth);
        float sourceHeight = Size.getHeight_impl(sourceSize);
        long scaledSize = IntSizeKt.IntSize(scaledWidth, (int) (ScaleFactor.getScaleY_impl(scaleFactor) * sourceHeight));
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        // Example: bounds of 100x50 in a 200x200 area with a scale factor of 2 on both axes give a
        // scaled size of 200x100; a centered alignment then yields the offset (0, 50).
        long offset = this.alignment.align_KFBX0sM(scaledSize, targetSize, layoutDirection);
        Matrix matrix = this.matrix;
        matrix.reset();
        // preTranslate followed by preScale makes points scale first and shift second, so with the
        // numbers above a source point (x, y) lands at (2x, 2y + 50).
        matrix.preTranslate(IntOffset.getX_impl(offset), IntOffset.getY_impl(offset));
        matrix.preScale(ScaleFactor.getScaleX_impl(scaleFactor),
                ScaleFactor.getScaleY_impl(scaleFactor));
        DrawableFeatureFlag mergePathsFlag = DrawableFeatureFlag.MergePathsApi19;
        AnimatedDrawable drawable = this.drawable;
        FeatureFlagSet featureFlags = drawable.featureFlags;
        ProgressAnimator animator = drawable.animator;
        HashSet enabledFlags = featureFlags.enabledFlags;
        boolean flagsChanged;
        // flagsChanged is true only when the enabled set actually changed. A request below the
        // flag's minimum SDK only logs a warning, and adding a flag already present or removing
        // one that is absent returns false.
        if (mergePaths) {
            if (Build.VERSION.SDK_INT < mergePathsFlag.minRequiredSdkVersion) {
                DrawLogger.warn(String.format("%s is not supported pre SDK %d", mergePathsFlag.name(),
                        Integer.valueOf(mergePathsFlag.minRequiredSdkVersion)));
                flagsChanged = false;
            } else {
                flagsChanged = enabledFlags.add(mergePathsFlag);
            }
        } else {
            flagsChanged = enabledFlags.remove(mergePathsFlag);
        }
        // A flag change needs a rebuilt layer tree, but only once a composition exists to build it
        // from.
        if (drawable.composition != null && flagsChanged) {
            drawable.buildLayerTree();
        }
        drawable.setSafeMode(this.safeMode);
        drawable.setRenderMode(renderMode);
        drawable.setAsyncUpdates(asyncUpdates);
        ArrayList lazyTasks = drawable.lazyCompositionTasks;
        AnimationComposition currentComposition = drawable.composition;
        AnimationComposition newComposition = this.composition;
        // Reference comparison: any different composition object triggers a full reset and reload.
        if (currentComposition != newComposition) {
            drawable.dirty = true;
            // A running animation is cancelled first; when the drawable is not visible, its
            // pending action is cleared too.
            if (animator.running) {
                animator.cancel();
                if (!drawable.isVisible()) {
                    drawable.pendingAction = PendingAction.NONE;
                }
            }
            // Clears everything derived from the old composition before the new one loads. Last
            // drawn progress goes to -Float.MAX_VALUE and the animator's frame limits go to about
            // ±2.1e9.
            drawable.composition = null;
            drawable.layerTree = null;
            drawable.cachedAssets = null;
            drawable.lastDrawnProgress = -3.4028235E38F;
            animator.composition = null;
            animator.minFrame = -2.1474836E09F;
            animator.maxFrame = 2.1474836E09F;
            drawable.invalidateSelf();
            drawable.composition = newComposition;
            drawable.buildLayerTree();
            animator.setComposition(newComposition);
            // Progress is taken from the animator's fraction, so the new tree starts at the
            // animation's current point.
            drawable.setProgress(animator.getAnimatedFraction());
            // run the tasks queued while no composition was set
            Iterator iterator = new ArrayList<>(lazyTasks).iterator();
            // Iterating a copy lets a task add more work to lazyTasks without disturbing the loop.
            // iterator.remove only empties the copy, so the original list is cleared afterwards,
            // which also drops anything the tasks added.
            while (iterator.hasNext()) {
                LazyCompositionTask task = (LazyCompositionTask) iterator.next();
                if (task != null) {
                    task.run();
                }
                iterator.remove();
            }
            lazyTasks.clear();
            newComposition.setPerformanceTrackingEnabled(drawable.performanceTrackingEnabled);
            drawable.computeRenderMode();
            Drawable.Callback callback = drawable.getCallback();
            // When an ImageView hosts the drawable, setting null first makes the view go through a
            // real drawable change instead of receiving the same instance again.
            if (callback instanceof ImageView) {
                ImageView view = (ImageView) callback;
                view.setImageDrawable(null);
                view.setImageDrawable(drawable);
            }
        }
        drawable.setFontMap(fontMap);
        // Drawing proceeds only while suspendedState holds null; otherwise
        // ValueErrors.missingValue is called and the lambda returns null instead of Unit.
        if (suspendedState.getValue() == null) {
            drawable.setOutlineMasksAndMattes(this.outlineMasksAndMattes);
            drawable.setApplyingOpacityToLayersEnabled(applyingOpacityToLayers);
            drawable.setApplyingShadowToLayersEnabled(applyingShadowToLayers);
            drawable.setMaintainOriginalImageBounds(maintainOriginalImageBounds);
            drawable.setClipToCompositionBounds(clipToCompositionBounds);
            drawable.setClipTextToBoundingBox(clipTextToBoundingBox);
            AnimationMarker markerForAnimationsDisabled = drawable.getMarkerForAnimationsDisabled();
            // If animations are disabled for this context and a marker exists for that case, the
            // drawable stays at the marker's position; otherwise progressProvider supplies the
            // progress each frame.
            if (!drawable.animationsEnabled(context) && markerForAnimationsDisabled != null) {
                drawable.setProgress(markerForAnimationsDisabled.position);
            } else {
                drawable.setProgress(((Number) progressProvider.invoke()).floatValue());
            }
            // The drawable keeps the source bounds at the origin, and the matrix built above does
            // all the mapping to the draw area.
            drawable.setBounds(0, 0, bounds.width(), bounds.height());
            android.graphics.Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
            InvalidateTask invalidateTask = drawable.invalidateTask;
            ThreadPoolExecutor renderExecutor = AnimatedDrawable.RENDER_EXECUTOR;
            Semaphore updateSemaphore = drawable.updateSemaphore;
            LayerTree layerTree = drawable.layerTree;
            AnimationComposition loadedComposition = drawable.composition;
            // Nothing is drawn until both a layer tree and a composition are loaded, though Unit
            // is still returned.
            if (layerTree != null && loadedComposition != null) {
                boolean asyncUpdatesEnabled = drawable.getAsyncUpdatesEnabled();
                try {
                    if (asyncUpdatesEnabled) {
                        // With async updates, the semaphore is held from before the progress
                        // refresh until the finally block. Progress is refreshed from the animator
                        // only when shouldUpdateProgress allows it.
                        updateSemaphore.acquire();
                        if (drawable.shouldUpdateProgress()) {
                            drawable.setProgress(animator.getAnimatedValueAbsolute());
                        }
                    }
                    boolean safeModeEnabled = drawable.safeModeEnabled;
                    int alpha = drawable.alpha;
                    boolean useCanvasMatrix = drawable.useCanvasMatrix;
                    // Safe mode wraps the same two drawing paths in a catch-all, so a failure
                    // while drawing is dropped and execution still reaches the dirty reset.
                    if (safeModeEnabled) {
                        try {
                            // useCanvasMatrix applies the matrix to the canvas and draws through
                            // the drawable; otherwise the matrix and the drawable's alpha go
                            // straight to the layer tree.
                            if (useCanvasMatrix) {
                                nativeCanvas.save();
                                nativeCanvas.concat(matrix);
                                drawable.drawLayerTree(nativeCanvas, layerTree);
                                nativeCanvas.restore();
                            } else {
                                layerTree.draw(nativeCanvas, matrix, alpha, null);
                            }
                        } catch (Throwable drawFailure) {
                            // safe mode swallows drawing failures
                            ((DefaultDrawLogger) DrawLogger.logger).getClass();
                            boolean debugEnabled = LogSettings.debugEnabled;
                        }
                    } else {
                        // Without safe mode, a drawing exception leaves invoke after the finally
                        // block runs, and dirty stays set.
                        if (useCanvasMatrix) {
                            nativeCanvas.save();
                            nativeCanvas.concat(matrix);
                            drawable.drawLayerTree(nativeCanvas, layerTree);
                            nativeCanvas.restore();
                        } else {
                            layerTree.draw(nativeCanvas, matrix, alpha, null);
                        }
                    }
                    // Reached after a normal draw, or after a swallowed failure in safe mode.
                    drawable.dirty = false;
                } catch (InterruptedException interrupted) {
                    // drawing is skipped when interrupted while waiting for the update lock
                } finally {
                    // After the release, if the tree's progress differs from the animator's
                    // current value, invalidateTask is queued on the shared render executor.
                    if (asyncUpdatesEnabled) {
                        updateSemaphore.release();
                        if (layerTree.getProgress() != animator.getAnimatedValueAbsolute()) {
                            renderExecutor.execute(invalidateTask);
                        }
                    }
                }
            }
            return UnitValue.INSTANCE;
        }
        ValueErrors.missingValue();
        return null;
    }
}

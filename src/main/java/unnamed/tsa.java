/*
 * Drives one widget through a transition. The method a takes a progress value, writes an
 * interpolated ggb into interpolatedFrame from startFrame and endFrame, and then runs the
 * MotionPath in motionController to place, rotate and show or hide the view MotionSetup. While
 * needsSetup is set, the next call to a first runs motionPath.setup with the given size. Key
 * attributes, cycles and positions are parsed from a KeyTagParser into new key objects and
 * appended to the controller's keyFrames, and setPathRelative links this controller to another
 * tsa's. Every method reads motionController, so it must be set before any of them is called.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class tsa {
    public ggb startFrame;
    public ggb endFrame;
    public ggb interpolatedFrame;
    public MotionPath motionController;
    /**
     * Stays true until a has run motionPath.setup; setting it again makes the next call rerun
     * setup with that call's width and height.
     */
    public boolean needsSetup;
    public MotionSetup startView;
    public MotionSetup endView;
    public MotionSetup view;
    public int height;

    public String getPathRelativeId() {
        return this.motionController.getAnimateRelativeTo();
    }

    /**
     * progress is scaled by 100 and truncated to a step for the key cache lookup; for example,
     * 0.374 gives percent 37.4 and step 37.
     */
    public final void a(int width, int height, float progress, KeyCacheHolder keyCacheHolder) {
        MotionPath motionPath = this.motionController;
        ggb frame = this.interpolatedFrame;
        this.height = height;
        // setup runs once per raising of needsSetup, so later size changes are not passed to it
        // until the flag is set again.
        if (this.needsSetup) {
            System.nanoTime();
            motionPath.setup(width, height);
            this.needsSetup = false;
        }
        ggb start = this.startFrame;
        ggb end = this.endFrame;
        float percent = progress * 100.0f;
        int step = (int) percent;
        int startLeft = start.b;
        HashMap startCustom = start.s;
        int startTop = start.c;
        int endLeft = end.b;
        HashMap endCustom = end.s;
        int endTop = end.c;
        // Widths and heights are right minus left and bottom minus top, so b, c, d and e act as
        // left, top, right and bottom.
        int startWidth = start.d - startLeft;
        int startHeight = start.e - startTop;
        int endWidth = end.d - endLeft;
        int endHeight = end.e - endTop;
        float startAlpha = start.p;
        float endAlpha = end.p;
        // a gone frame takes over the size of the other frame
        if (start.r == 8) {
            // The gone rectangle is centered on its own left and top point: startLeft 100 with
            // endWidth 40 gives startLeft 80 and width 40.
            startLeft -= (int) (endWidth / 2.0f);
            startTop -= (int) (endHeight / 2.0f);
            startWidth = endWidth;
            startHeight = endHeight;
            if (Float.isNaN(startAlpha)) {
                startAlpha = 0.0f;
            }
        }
        // Reads startWidth and startHeight after the block above, so when both frames are gone,
        // the end takes the start size that was already replaced.
        if (end.r == 8) {
            endLeft -= (int) (startWidth / 2.0f);
            endTop -= (int) (startHeight / 2.0f);
            endWidth = startWidth;
            endHeight = startHeight;
            if (Float.isNaN(endAlpha)) {
                endAlpha = 0.0f;
            }
        }
        // When only one alpha is NaN, that one becomes 1; when both are NaN, they stay NaN and are
        // passed on that way.
        if (Float.isNaN(startAlpha) && !Float.isNaN(endAlpha)) {
            startAlpha = 1.0f;
        }
        if (!Float.isNaN(startAlpha) && Float.isNaN(endAlpha)) {
            endAlpha = 1.0f;
        }
        // Runs after the NaN rules, so an r value of 4 forces alpha to 0 whatever was set above.
        if (start.r == 4) {
            startAlpha = 0.0f;
        }
        if (end.r == 4) {
            endAlpha = 0.0f;
        }
        ConstraintWidgetRef widget = frame.a;
        HashMap interpolatedCustom = frame.s;
        HashMap caches;
        float boundsProgress;
        if (widget != null && (caches = keyCacheHolder.caches).size() > 0) {
            String identifier = frame.a.identifier;
            for (int i = step; i >= 0; i--) {
                HashMap cache = (HashMap) caches.get(i);
                if (cache != null && cache.get(identifier) != null) {
                    FeatureInitializer.throwClassCast();
                    return;
                }
            }
            String nextIdentifier = frame.a.identifier;
            for (; step <= 100; step++) {
                HashMap cache = (HashMap) caches.get(step);
                if (cache != null && cache.get(nextIdentifier) != null) {
                    FeatureInitializer.throwClassCast();
                    return;
                }
            }
            boundsProgress = (percent - 0.0f) / 100.0f;
        } else {
            boundsProgress = progress;
        }
        // The frame takes the start's widget. Position uses boundsProgress but size uses progress,
        // and the right and bottom edges are left or top plus the interpolated size: startLeft 0,
        // endLeft 200, startWidth 100 and endWidth 300 at progress 0.25 give left 50, width 150
        // and right 200.
        frame.a = start.a;
        int left = frame.b = (int) ((endLeft - startLeft) * boundsProgress + startLeft);
        int top = frame.c = (int) (boundsProgress * (endTop - startTop) + startTop);
        float remaining = 1.0f - progress;
        frame.d = left + (int) (endWidth * progress + startWidth * remaining);
        frame.e = top + (int) (endHeight * progress + remaining * startHeight);
        // Each remaining property goes through ggb.c with the start value, the end value, a
        // per-property constant and progress; the constant is 0.5 for f and g, 1 for n, o and
        // alpha, and 0 for the rest.
        frame.f = ggb.c(start.f, end.f, 0.5f, progress);
        frame.g = ggb.c(start.g, end.g, 0.5f, progress);
        frame.h = ggb.c(start.h, end.h, 0.0f, progress);
        frame.i = ggb.c(start.i, end.i, 0.0f, progress);
        frame.j = ggb.c(start.j, end.j, 0.0f, progress);
        frame.n = ggb.c(start.n, end.n, 1.0f, progress);
        frame.o = ggb.c(start.o, end.o, 1.0f, progress);
        frame.k = ggb.c(start.k, end.k, 0.0f, progress);
        frame.l = ggb.c(start.l, end.l, 0.0f, progress);
        frame.m = ggb.c(start.m, end.m, 0.0f, progress);
        frame.p = ggb.c(startAlpha, endAlpha, 1.0f, progress);
        // interpolatedCustom is cleared first and refilled only with keys found in both custom
        // maps, so a key present on just one side disappears.
        Set keySet = endCustom.keySet();
        interpolatedCustom.clear();
        for (String key : (Set<String>) keySet) {
            if (startCustom.containsKey(key)) {
                zg2 startVariable = (zg2) startCustom.get(key);
                zg2 endVariable = (zg2) endCustom.get(key);
                zg2 variable = new zg2(startVariable);
                interpolatedCustom.put(key, variable);
                // Single-value attributes interpolate one float; the others read both sides into
                // arrays sized by the start variable's dimension, so the end variable must share
                // that dimension.
                if (startVariable.d() == 1) {
                    variable.setValue(Float.valueOf(ggb.c(startVariable.getValueToInterpolate(), endVariable.getValueToInterpolate(), 0.0f, progress)));
                } else {
                    int dimension = startVariable.d();
                    float[] startValues = new float[dimension];
                    float[] endValues = new float[dimension];
                    startVariable.c(startValues);
                    endVariable.c(endValues);
                    for (int i = 0; i < dimension; i++) {
                        startValues[i] = ggb.c(startValues[i], endValues[i], 0.0f, progress);
                        variable.setValue(startValues);
                    }
                }
            }
        }
        frame.q = progress;
        MotionSetup view = this.view;
        System.nanoTime();
        float[] pathValues = motionPath.pathValues;
        VisibilityState startVisibility = motionPath.startVisibility;
        MotionWidgetState startState = motionPath.startState;
        // Everything below is driven by the position that computePosition returns, not by progress
        // directly.
        float position = motionPath.computePosition(progress, null);
        int periodCount = motionPath.periodCount;
        // snap the position to the configured number of steps
        if (periodCount != -1) {
            // For example, periodCount 4 gives period 0.25. Position 0.6 has periodStart 0.5 and
            // phase 0.4, which without a decay provider drops to 0, so position becomes 0.5. At
            // 0.7 the phase is 0.8 and position becomes 0.75.
            float period = 1.0f / periodCount;
            float periodStart = (float) Math.floor(position / period) * period;
            float phase = position % period / period;
            if (!Float.isNaN(motionPath.offset)) {
                phase = (phase + motionPath.offset) % 1.0f;
            }
            DecayVelocityProvider decayVelocityProvider = motionPath.decayVelocity;
            float stepValue;
            // A decay provider replaces the half-way threshold: its value field is set to the
            // phase before its decay curve is evaluated at that phase.
            if (decayVelocityProvider != null) {
                decayVelocityProvider.value = phase;
                stepValue = (float) decayVelocityProvider.decay.evaluate(phase);
            } else {
                stepValue = phase > 0.5d ? 1.0f : 0.0f;
            }
            position = stepValue * period + periodStart;
        }
        // Attribute curves run before the splines, so if both set the same view property, the
        // later spline write wins.
        HashMap attributeCurves = motionPath.attributeCurves;
        if (attributeCurves != null) {
            for (KeyFrameCurve keyFrameCurve : (Collection<KeyFrameCurve>) attributeCurves.values()) {
                keyFrameCurve.applyValue(view, position);
            }
        }
        ef2[] splines = motionPath.splines;
        if (splines != null) {
            ef2 firstSpline = splines[0];
            double time = position;
            // splines[0] fills splineValues and splineOutput, and a custom spline writes over both
            // when splineValues is not empty.
            firstSpline.c(time, motionPath.splineValues);
            motionPath.splines[0].e(time, motionPath.splineOutput);
            CustomSpline customSpline = motionPath.customSpline;
            if (customSpline != null) {
                double[] values = motionPath.splineValues;
                if (values.length > 0) {
                    customSpline.getPos(time, values);
                    motionPath.customSpline.getSlope(time, motionPath.splineOutput);
                }
            }
            if (!motionPath.linearMode) {
                int[] ids = motionPath.splineIds;
                double[] values = motionPath.splineValues;
                double[] output = motionPath.splineOutput;
                float x = startState.x;
                float y = startState.y;
                float pathWidth = startState.width;
                float pathHeight = startState.height;
                // Only the last id is checked, so ids must be ascending: ids {1, 2, 5} with a
                // cache of length 4 resize both caches to 6.
                if (ids.length != 0 && startState.valuesCache.length <= ids[ids.length - 1]) {
                    int size = ids[ids.length - 1] + 1;
                    startState.valuesCache = new double[size];
                    startState.deltaCache = new double[size];
                }
                // Only valuesCache is reset to NaN; deltaCache keeps old numbers, but those are
                // read only for slots whose value is not NaN.
                Arrays.fill(startState.valuesCache, Double.NaN);
                for (int i = 0; i < ids.length; i++) {
                    int id = ids[i];
                    startState.valuesCache[id] = values[i];
                    startState.deltaCache[id] = output[i];
                }
                float rotation = Float.NaN;
                float dx = 0.0f;
                float dy = 0.0f;
                float dWidth = 0.0f;
                float dHeight = 0.0f;
                // Slots 1 to 5 carry x, y, width, height and rotation; slot 0 and slots above 5
                // are ignored here.
                for (int i = 0; i < startState.valuesCache.length; i++) {
                    if (Double.isNaN(startState.valuesCache[i])) {
                        continue;
                    }
                    float value = (float) (startState.valuesCache[i] + 0.0d);
                    float delta = (float) startState.deltaCache[i];
                    if (i == 1) {
                        x = value;
                        dx = delta;
                    } else if (i == 2) {
                        y = value;
                        dy = delta;
                    } else if (i == 3) {
                        pathWidth = value;
                        dWidth = delta;
                    } else if (i == 4) {
                        pathHeight = value;
                        dHeight = delta;
                    } else if (i == 5) {
                        rotation = value;
                    }
                }
                MotionPath relativePath = startState.path;
                if (relativePath != null) {
                    float[] center = new float[2];
                    float[] velocity = new float[2];
                    relativePath.getCenter(time, center, velocity);
                    float centerX = center[0];
                    float centerY = center[1];
                    float velocityX = velocity[0];
                    float velocityY = velocity[1];
                    // x and y hold a radius and an angle around the related path's center
                    double radius = x;
                    double angle = y;
                    // For example, radius 100, angle 0, center (200, 300), width 40 and height 20
                    // give x = 200 - 20 = 180 and y = 300 - 100 - 10 = 190.
                    x = (float) (Math.sin(angle) * radius + centerX - pathWidth / 2.0f);
                    y = (float) (centerY - Math.cos(angle) * radius - pathHeight / 2.0f);
                    double radiusDelta = dx;
                    double xVelocityPart = Math.sin(angle) * radiusDelta + velocityX;
                    double angleDelta = dy;
                    float vx = (float) (Math.cos(angle) * radius * angleDelta + xVelocityPart);
                    float vy = (float) (Math.sin(angle) * radius * angleDelta + (velocityY - Math.cos(angle) * radiusDelta));
                    // The computed velocity replaces the first two entries of splineOutput, which
                    // the IndexedPositionOp branch at the end reads for its heading.
                    if (output.length >= 2) {
                        output[0] = vx;
                        output[1] = vy;
                    }
                    if (!Float.isNaN(rotation)) {
                        // Rotation is the path heading in degrees plus the rotation slot's value.
                        view.setRotationZ((float) (Math.toDegrees(Math.atan2(vy, vx)) + rotation));
                    }
                } else if (!Float.isNaN(rotation)) {
                    // Without a related path, the heading comes from dx plus half of dWidth and dy
                    // plus half of dHeight.
                    view.setRotationZ((float) (Math.toDegrees(Math.atan2(dHeight / 2.0f + dy, dWidth / 2.0f + dx)) + rotation) + 0.0f);
                }
                // Edges are rounded by adding 0.5 before the int cast, and right and bottom use
                // the unrounded edge plus the size: x 10.6 and width 20.7 give left 11 and right
                // 31.
                float leftEdge = x + 0.5f;
                int frameLeft = (int) leftEdge;
                float topEdge = y + 0.5f;
                int frameTop = (int) topEdge;
                int frameRight = (int) (leftEdge + pathWidth);
                int frameBottom = (int) (topEdge + pathHeight);
                // The view's frame is created on first use and reused after that.
                if (view.frame == null) {
                    view.frame = new ggb((ConstraintWidgetRef) null);
                }
                ggb viewFrame = view.frame;
                viewFrame.c = frameTop;
                viewFrame.b = frameLeft;
                viewFrame.d = frameRight;
                viewFrame.e = frameBottom;
            }
            if (motionPath.parentIndex != -1) {
                view.getParent();
            }
            // Each spline i from 1 on feeds the custom attribute at customIndices[i - 1], which
            // writes it to the view from pathValues.
            for (int i = 1; i < motionPath.splines.length; i++) {
                motionPath.splines[i].d(time, pathValues);
                ((zg2) startState.customAttributes.get(motionPath.customIndices[i - 1])).e(view, pathValues);
            }
            // At or before 0 the view takes the start visibility, and at or past 1 the end
            // visibility. In between it is set to 4 only when the two differ; otherwise it is left
            // unchanged.
            if (position <= 0.0f) {
                view.setVisibility(startVisibility.visibility);
            } else {
                VisibilityState endVisibility = motionPath.endVisibility;
                if (position >= 1.0f) {
                    view.setVisibility(endVisibility.visibility);
                } else if (endVisibility.visibility != startVisibility.visibility) {
                    view.setVisibility(4);
                }
            }
        } else {
            // Without splines, the box is interpolated between startState and endState at position
            // and rounded the same way, with no rotation or visibility change.
            float startX = startState.x;
            MotionWidgetState endState = motionPath.endState;
            float x = ComposeTraceHelper.interpolateFloat(endState.x, startX, position, startX);
            float startY = startState.y;
            float y = ComposeTraceHelper.interpolateFloat(endState.y, startY, position, startY);
            float startPathWidth = startState.width;
            float pathWidth = ComposeTraceHelper.interpolateFloat(endState.width, startPathWidth, position, startPathWidth);
            float startPathHeight = startState.height;
            float pathHeight = ComposeTraceHelper.interpolateFloat(endState.height, startPathHeight, position, startPathHeight);
            float leftEdge = x + 0.5f;
            int frameLeft = (int) leftEdge;
            float topEdge = y + 0.5f;
            int frameTop = (int) topEdge;
            int frameRight = (int) (leftEdge + pathWidth);
            int frameBottom = (int) (topEdge + pathHeight);
            if (view.frame == null) {
                view.frame = new ggb((ConstraintWidgetRef) null);
            }
            ggb viewFrame = view.frame;
            viewFrame.c = frameTop;
            viewFrame.b = frameLeft;
            viewFrame.d = frameRight;
            viewFrame.e = frameBottom;
        }
        HashMap attributes = motionPath.attributes;
        if (attributes != null) {
            for (PathAttribute pathAttribute : (Collection<PathAttribute>) attributes.values()) {
                // An IndexedPositionOp sets rotation from its own value plus the heading in the
                // first two entries of splineOutput, so that array must hold at least two; every
                // other attribute applies itself at position.
                if (pathAttribute instanceof IndexedPositionOp) {
                    PathAttribute indexedPositionOp = (IndexedPositionOp) pathAttribute;
                    double[] output = motionPath.splineOutput;
                    double velocityX = output[0];
                    double velocityY = output[1];
                    view.setRotationZ(indexedPositionOp.computeValue(position) + (float) Math.toDegrees(Math.atan2(velocityY, velocityX)));
                    continue;
                }
                pathAttribute.applyTo(view, position);
            }
        }
    }

    /**
     * Each call appends a new key object, so repeated calls add duplicates rather than replacing
     * an earlier one.
     */
    public void setKeyAttribute(KeyTagParser keyTagParser) {
        ls6 keyAttributes = new ls6();
        keyTagParser.parseInto(keyAttributes);
        this.motionController.keyFrames.add(keyAttributes);
    }

    public void setKeyCycle(KeyTagParser keyTagParser) {
        // The new key cycle's fields are set to defaults before parsing, so any the parser leaves
        // alone stay NaN, 0, -1, null or an empty map.
        ms6 keyCycle = new ms6();
        keyCycle.c = -1;
        keyCycle.d = null;
        keyCycle.e = Float.NaN;
        keyCycle.f = 0.0f;
        keyCycle.g = 0.0f;
        keyCycle.h = Float.NaN;
        keyCycle.i = Float.NaN;
        keyCycle.j = Float.NaN;
        keyCycle.k = Float.NaN;
        keyCycle.l = Float.NaN;
        keyCycle.m = Float.NaN;
        keyCycle.n = Float.NaN;
        keyCycle.o = Float.NaN;
        keyCycle.p = Float.NaN;
        keyCycle.q = Float.NaN;
        keyCycle.r = Float.NaN;
        keyCycle.s = Float.NaN;
        keyCycle.b = new HashMap<>();
        keyTagParser.parseInto(keyCycle);
        this.motionController.keyFrames.add(keyCycle);
    }

    public void setKeyPosition(KeyTagParser keyTagParser) {
        ns6 keyPosition = new ns6();
        keyTagParser.parseInto(keyPosition);
        this.motionController.keyFrames.add(keyPosition);
    }

    /**
     * other must be non-null, since its motionController is read here.
     */
    public void setPathRelative(tsa other) {
        this.motionController.setupRelative(other.motionController);
    }
}

/*
 * Turns one-finger drags on a view into yaw and pitch rotation for a GlRenderer. onTouch feeds
 * events to a GestureDetector. onDown records the start point, and each onScroll turns the finger
 * movement into degrees. The movement is rotated by the current angle from onAngleChanged,
 * accumulated, and written into the renderer's matrices. A single tap is forwarded as a click on
 * the renderer's surface view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SphereRotationListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, TouchRotationCallback {
    public final PointF lastTouch = new PointF();
    /**
     * Volatile because onAngleChanged may write it on a different thread from the one running
     * onScroll. It starts at π.
     */
    public volatile float pitchAngle;
    public final GlRenderer renderer;
    public final PointF rotation;
    /**
     * Pixels of finger travel per degree of rotation. A 50 px drag gives a 2-degree change.
     */
    public final float touchSensitivity;
    public final GestureDetector detector;

    public SphereRotationListener(Context context, GlRenderer glRenderer) {
        PointF pointF = new PointF();
        this.rotation = pointF;
        this.renderer = glRenderer;
        this.touchSensitivity = 25.0f;
        this.detector = new GestureDetector(context, this);
        this.pitchAngle = 3.1415927f;
    }

    @Override // unnamed.TouchRotationCallback
    public final void onAngleChanged(float f, float[] fArr) {
        this.pitchAngle = -f;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        this.lastTouch.set(motionEvent.getX(), motionEvent.getY());
        // Returning true claims the gesture, so the detector keeps getting the moves that drive
        // onScroll.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent e, float f, float f2) {
        float x = e.getX();
        PointF pointF = this.lastTouch;
        float f3 = (x - pointF.x) / this.touchSensitivity;
        float y = (e.getY() - pointF.y) / this.touchSensitivity;
        // Each scroll measures from the previous event, so movement is counted once.
        pointF.set(e.getX(), e.getY());
        double angle = this.pitchAngle;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        PointF pointF2 = this.rotation;
        // The drag vector is rotated by pitchAngle. At the initial π, cos is -1 and sin is near 0,
        // so x grows by the horizontal delta and y shrinks by the vertical one.
        pointF2.x -= (cos * f3) - (sin * y);
        pointF2.y += (cos * y) + (sin * f3);
        // Pitch is kept within -45 to 45 degrees, while yaw is left unbounded.
        pointF2.y = Math.max(-45.0f, Math.min(45.0f, pointF2.y));
        GlRenderer glRenderer = this.renderer;
        PointF rotation = this.rotation;
        // The pitch value and both matrices are written under the renderer's lock, so a reader
        // that syncs on it sees them updated together.
        synchronized (glRenderer) {
            float pitch = glRenderer.touchPitch = rotation.y;
            // The pitch axis lies in the x-y plane, tilted by the renderer's deviceRoll.
            Matrix.setRotateM(glRenderer.touchPitchMatrix, 0, -pitch, (float) Math.cos(glRenderer.deviceRoll), (float) Math.sin(glRenderer.deviceRoll), 0.0f);
            // Yaw turns about the y axis.
            Matrix.setRotateM(glRenderer.touchYawMatrix, 0, -rotation.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return this.renderer.surfaceView.performClick();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.detector.onTouchEvent(motionEvent);
    }
}

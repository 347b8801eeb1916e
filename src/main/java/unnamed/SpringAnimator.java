/*
 * Animation curve that reports its interpolated value, current velocity and whether it has
 * finished.
 */
package unnamed;

public interface SpringAnimator {
    float getInterpolation(float input);

    float getVelocity();

    boolean isFinished();
}

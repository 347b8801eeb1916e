/*
 * Plain mutable state for one particle: position, velocity, opacity, rotation and its speed,
 * scale, distance travelled against a maximum, a content index and a respawning flag. All fields
 * are public with setters and getters, except respawning, which has only a setter, so other code
 * updates the state in place and this class acts on none of it.
 */
package unnamed;

public final class Particle {
    public float x;
    public float y;
    public float vx;
    public float vy;
    public float alpha;
    public float rotation;
    public float rotationSpeed;
    public float scale;
    /**
     * traveled and maxDistance are only stored; nothing here compares them or clamps traveled.
     */
    public float traveled;
    public float maxDistance;
    /**
     * Not range-checked here; whatever indexes content with it must keep it in bounds.
     */
    public int contentIndex;
    /**
     * With no getter, readers use the field directly.
     */
    public boolean respawning;

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getContentIndex() {
        return this.contentIndex;
    }

    public final float getMaxDistance() {
        return this.maxDistance;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final float getRotationSpeed() {
        return this.rotationSpeed;
    }

    public final float getScale() {
        return this.scale;
    }

    public final float getTraveled() {
        return this.traveled;
    }

    public final float getVx() {
        return this.vx;
    }

    public final float getVy() {
        return this.vy;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final void setAlpha(float f) {
        this.alpha = f;
    }

    public final void setContentIndex(int i) {
        this.contentIndex = i;
    }

    public final void setMaxDistance(float f) {
        this.maxDistance = f;
    }

    public final void setRespawning(boolean z) {
        this.respawning = z;
    }

    public final void setRotation(float f) {
        this.rotation = f;
    }

    public final void setRotationSpeed(float f) {
        this.rotationSpeed = f;
    }

    public final void setScale(float f) {
        this.scale = f;
    }

    public final void setTraveled(float f) {
        this.traveled = f;
    }

    public final void setVx(float f) {
        this.vx = f;
    }

    public final void setVy(float f) {
        this.vy = f;
    }

    public final void setX(float f) {
        this.x = f;
    }

    public final void setY(float f) {
        this.y = f;
    }
}

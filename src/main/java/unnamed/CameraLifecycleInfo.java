/*
 * Abstract type exposing two accessors: a camera id and a lifecycle owner.
 */
package unnamed;

public abstract class CameraLifecycleInfo {
    public abstract t91 getCameraId();

    public abstract ut5 getLifecycleOwner();
}

/*
 * Abstract view of an EGL surface together with its width and height.
 */
package unnamed;

import android.opengl.EGLSurface;

public abstract class EglSurfaceInfo {
    public abstract EGLSurface getEglSurface();

    public abstract int getHeight();

    public abstract int getWidth();
}

/*
 * Plain mutable holder for a container's attach and visibility flags, its size, and its parent and
 * content view groups.
 */
package unnamed;

import android.view.ViewGroup;

public final class ContainerState {
    public boolean isAttached;
    public boolean isVisible;
    public int width;
    public int height;
    public ViewGroup parentView;
    public ViewGroup contentView;
}

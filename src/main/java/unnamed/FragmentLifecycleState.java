/*
 * Records one fragment operation: its container id, the fragment, four animation ints, an add
 * flag, and the current and previous lifecycle caps. The two filled constructors differ only in
 * isAdd, and both start both caps at RESUMED.
 */
package unnamed;

public final class FragmentLifecycleState {
    public int containerId;
    public androidx.fragment.app.k fragment;
    public int popEnterAnim;
    public int popExitAnim;
    public int enterAnim;
    public int exitAnim;
    public boolean isAdd;
    public LifecycleState3 currentMaxState;
    public LifecycleState3 oldMaxState;

    /**
     * The operation argument is not stored; this form always sets isAdd to true.
     */
    public FragmentLifecycleState(int i, androidx.fragment.app.k kVar, int operation) {
        this.containerId = i;
        this.fragment = kVar;
        this.isAdd = true;
        LifecycleState3 lifecycleState3 = LifecycleState3.RESUMED;
        this.currentMaxState = lifecycleState3;
        this.oldMaxState = lifecycleState3;
    }

    /**
     * Takes the fragment first and the container id second, the reverse of the other constructor.
     */
    public FragmentLifecycleState(androidx.fragment.app.k kVar, int i) {
        this.containerId = i;
        this.fragment = kVar;
        this.isAdd = false;
        LifecycleState3 lifecycleState3 = LifecycleState3.RESUMED;
        this.currentMaxState = lifecycleState3;
        this.oldMaxState = lifecycleState3;
    }

    /**
     * Leaves every field at its default: zeros, false and null lifecycle states.
     */
    public FragmentLifecycleState() {
    }
}

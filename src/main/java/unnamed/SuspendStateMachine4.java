/*
 * Continuation for a suspending sendData call; it stores the resumed result and calls sendData
 * again with itself.
 */
package unnamed;

public final class SuspendStateMachine4
extends Continuation3 {
    public Object result;
    public int label;
    public final WearDataSender sender;

    public SuspendStateMachine4(WearDataSender wearDataSender, Continuation3 continuation3) {
        super(continuation3);
        this.sender = wearDataSender;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label is set before re-entering sendData, which receives null for its
        // other two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.sender.sendData(null, null, this);
    }
}

/*
 * Continuation frame for AppUtil.signOutAndResetSync that stores the resumed result and re-enters
 * that method with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
	public Object result;
	public int label;
	public final AppUtil owner;

	public SuspendContinuation5(AppUtil owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit of label marks this call as a resumption, not a fresh invocation.
		this.label |= Integer.MIN_VALUE;
		return this.owner.signOutAndResetSync(null, this);
	}
}

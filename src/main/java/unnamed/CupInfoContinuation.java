/*
 * Suspension state for SizeLimit.loadCharacterCups, holding the context, the current cup info and
 * the iterator across suspension points.
 */
package unnamed;

import android.content.Context;

import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo;

import java.util.Iterator;

public final class CupInfoContinuation extends Continuation3 {
    public Context context;
    public CharacterCupInfo cupInfo;
    public Iterator iterator;
    public Object result;
    public int label;
    public final SizeLimit repository;
    public int state;

    public CupInfoContinuation(SizeLimit sizeLimit, Continuation3 continuation) {
        super(continuation);
        this.repository = sizeLimit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadCharacterCups with null arguments and this continuation, so the call
        // resumes from its saved fields and label.
        return this.repository.loadCharacterCups(null, null, null, this);
    }
}

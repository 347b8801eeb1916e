/*
 * Keeps the suspended state of CharacterCupInfoLoader.loadCharacterCupInfo. Its fields hold a
 * resume label, the last result, and values kept across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class SuspendContinuation4 extends ContinuationImpl {
    public int resumeLabel;
    public ArrayList savedList;
    public String firstString;
    public String secondString;
    public String thirdString;
    public int savedInt;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public boolean fifthFlag;
    public Object result;
    public final CharacterCupInfoLoader loader;

    public SuspendContinuation4(CharacterCupInfoLoader characterCupInfoLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = characterCupInfoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of resumeLabel and keeps the lower bits,
        // so 2 becomes -2147483646, before this same continuation is handed back to
        // loadCharacterCupInfo.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.loader.loadCharacterCupInfo(this);
    }
}

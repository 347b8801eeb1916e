/*
 * Pairs an id with a Firebase MultiFactorInfo, checking both through ResultKt before either is
 * kept.
 */
package unnamed;

import com.google.firebase.auth.MultiFactorInfo;

public final class MultiFactorInfoWrapper extends MultiFactorInfoSource
{
    public final MultiFactorInfo multiFactorInfo;
    
    public MultiFactorInfoWrapper(final String s, final MultiFactorInfo multiFactorInfo) {
        // The check runs before assignment, so the inherited id field is only set once
        // checkNotEmpty has passed.
        ResultKt.checkNotEmpty(s);
        this.id = s;
        ResultKt.checkNotNull(multiFactorInfo);
        this.multiFactorInfo = multiFactorInfo;
    }
    
    @Override
    public final MultiFactorInfo getMultiFactorInfo() {
        return this.multiFactorInfo;
    }
}

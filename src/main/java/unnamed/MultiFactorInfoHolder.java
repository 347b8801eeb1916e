/*
 * Abstract UserInfoBase subtype whose subclasses must expose a Firebase MultiFactorInfo.
 */
package unnamed;

import com.google.firebase.auth.MultiFactorInfo;

public abstract class MultiFactorInfoHolder extends UserInfoBase {
    public abstract MultiFactorInfo getMultiFactorInfo();
}

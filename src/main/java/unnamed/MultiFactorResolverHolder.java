/*
 * An exception built from two strings that also carries a resolver object, which getResolver
 * returns typed as MultiFactorResolver.
 */
package unnamed;

import com.google.firebase.auth.MultiFactorResolver;
import com.google.firebase.auth.internal.zzal;

public final class MultiFactorResolverHolder extends AuthCodeException {
    /**
     * The constructor does not set this, so getResolver returns null until it is assigned.
     */
    public zzal resolverImpl;

    public MultiFactorResolverHolder(String str, String str2){
        super(str, str2);
    }

    public MultiFactorResolver getResolver() {
        return this.resolverImpl;
    }
}

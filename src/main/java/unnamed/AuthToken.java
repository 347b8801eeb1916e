/*
 * Holds one token string, and its equality, hash and text form are all computed from that single
 * field.
 */
package unnamed;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    public String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        // Any object that is not an AuthToken is unequal; otherwise only the two token strings are
        // compared, through ObjectsCheck.equal.
        return ObjectsCheck.equal(this.token, ((AuthToken) obj).token);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a one-element array, so the hash depends on the token alone.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ReaderOptions readerOptions = new ReaderOptions(this);
        readerOptions.addField(this.token, "token");
        return readerOptions.toString();
    }
}

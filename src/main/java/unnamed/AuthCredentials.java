/*
 * Immutable pair of an fid and an auth token with a getter for each; ORDERING is a shared constant
 * built from OtherDrinkSync.
 */
package unnamed;

public final class AuthCredentials {
    public static final OtherDrinkSync ORDERING = new OtherDrinkSync(11);
    public final String fid;
    public final String authToken;

    public AuthCredentials(String fid2, String authToken2) {
        this.fid = fid2;
        this.authToken = authToken2;
    }

    public final String getFid() {
        return this.fid;
    }

    public final String getAuthToken() {
        return this.authToken;
    }
}

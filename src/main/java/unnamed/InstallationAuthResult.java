/*
 * Abstract view of an installation's auth state: ids, tokens, expiry, creation time, error text
 * and registration status, plus a way back to its builder.
 */
package unnamed;

public abstract class InstallationAuthResult {
    public static final int UNSET = 0;

    static {
        // Builds a value with zero expiry, zero creation time and ATTEMPT_MIGRATION status, then
        // calls build without keeping the result.
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        builder.tokenCreationEpochInSecs = 0L;
        // each bit marks one long field as set
        builder.setFlags |= 2;
        builder.setRegistrationStatus(MigrationState.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.setFlags |= 1;
        builder.build();
    }

    public abstract InstallationEntryBuilder toBuilder();

    public abstract String getAuthToken();

    public abstract long getExpiresInSecs();

    public abstract String getFirebaseInstallationId();

    public abstract String getFisError();

    public abstract String getRefreshToken();

    public abstract MigrationState getRegistrationStatus();

    public abstract long getTokenCreationEpochInSecs();
}

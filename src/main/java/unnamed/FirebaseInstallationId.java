/*
 * Immutable value that pairs an installation id with an auth token; either one may be null.
 * Equality and hashing use both fields and handle nulls, so two instances holding equal strings
 * match.
 */
package unnamed;

public final class FirebaseInstallationId {
   public final String fid;
   public final String authToken;

   public FirebaseInstallationId(String fid, String authToken) {
      this.fid = fid;
      this.authToken = authToken;
   }

   public final String getFid() {
      return this.fid;
   }

   public final String getAuthToken() {
      return this.authToken;
   }

   @Override
   public final String toString() {
      return "FirebaseInstallationId(fid=" + this.fid + ", authToken=" + this.authToken + ')';
   }

   @Override
   public final int hashCode() {
      int result = this.fid == null ? 0 : this.fid.hashCode();
      // A null field counts as 0: a null fid with a token hash of h gives h, and two nulls give 0.
      result = result * 31 + (this.authToken == null ? 0 : this.authToken.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FirebaseInstallationId)) {
         return false;
      } else {
         FirebaseInstallationId that = (FirebaseInstallationId)other;
         // Intrinsics.areEqual treats two nulls as equal.
         if (!Intrinsics.areEqual(this.fid, that.fid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.authToken, that.authToken);
         }
      }
   }
}

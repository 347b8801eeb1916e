/*
 * Defers one of three static calls on CredentialProviderBeginSignInController, passing the stored
 * controller and SignInError, to whatever thread runs this Runnable; the int kind fixed at
 * construction picks which call.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInRunnable implements Runnable {
   /**
    * Chooses the branch in run(): 0 and 1 each map to their own method, and any other value,
    * negatives included, falls to the default call.
    */
   public final int kind;
   public final CredentialProviderBeginSignInController controller;
   public final SignInError error;

   public BeginSignInRunnable(CredentialProviderBeginSignInController controller, SignInError error, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.error = error;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      SignInError error = this.error;
      CredentialProviderBeginSignInController controller = this.controller;
      switch (kind) {
         case 0:
            CredentialProviderBeginSignInController.$r8$lambda$hxvlTH6p_6Q13m2wUQfJXWRStzQ(controller, error);
            return;
         case 1:
            CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk(controller, error);
            return;
         default:
            CredentialProviderBeginSignInController.$r8$lambda$FSqmH0toWBBnlIPbA1fgpx8SLdQ(controller, error);
      }
   }
}

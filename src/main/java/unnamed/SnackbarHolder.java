/*
 * Keeps the view of the last bottom bar passed to its setter.
 */
package unnamed;

public final class SnackbarHolder {
   public Snackbar snackbar;

   public void setBaseTransientBottomBar(BaseTransientBottomBar baseTransientBottomBar) {
      this.snackbar = baseTransientBottomBar.view;
   }
}

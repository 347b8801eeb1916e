/*
 * Holds the app's pane navigator and a root ViewModelStore, both created in the constructor; the
 * store field can be reassigned later but the navigator cannot.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelStore;

public final class AppNavigationState {
   public final PaneNavigator navigator;
   public ViewModelStore rootStore;

   public final PaneNavigator getNavigator() {
      return this.navigator;
   }

   public final ViewModelStore getRootStore() {
      return this.rootStore;
   }

   public AppNavigationState() {
      this.rootStore = new ViewModelStore();
      this.navigator = new PaneNavigator();
   }
}

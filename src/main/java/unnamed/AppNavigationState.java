package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class AppNavigationState {
   public final PageBackStack navigator;
   public StateStore rootStore;

   public final PageBackStack getNavigator() {
      return this.navigator;
   }

   public final StateStore getRootStore() {
      return this.rootStore;
   }

   public AppNavigationState() {
      this.rootStore = new StateStore();
      // the back stack starts empty and sits in a snapshot state list, so Compose sees its changes
      this.navigator = new PageBackStack(SnapshotStateKt.mutableStateListOf());
   }
}

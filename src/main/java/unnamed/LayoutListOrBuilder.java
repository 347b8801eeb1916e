/*
 * Exposes a layout list, its entry count, a next-index value and a default instance.
 */
package unnamed;

import java.util.List;

public interface LayoutListOrBuilder
      extends dn6 {
      @Override
      DefaultMessage3 getDefaultInstanceForType();

      int getLayoutCount();

      int getNextIndex();

      List<LayoutHolder> getLayoutList();
}

/*
 * A keyframe list whose interpolator is a new ListKeyframeAnimation over the stored keyframes
 * list.
 */
package unnamed;

import java.util.List;

public final class ItemListFactory extends BaseKeyframeList {
   @Override
   public final KeyframeAnimationRef getInterpolator() {
      List list = keyframes;
      // A fresh animation object is built on every call and shares the same list reference.
      return new ListKeyframeAnimation(list);
   }

   public ItemListFactory(List keyframes) {
      super(keyframes);
   }
}

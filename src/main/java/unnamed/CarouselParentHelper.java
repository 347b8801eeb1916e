/*
 * Reports the parent's bounds for a CarouselLayoutManager, reading its current size and padding on
 * every call rather than caching them.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselParentHelper extends CarouselAxisHelper {
   public final CarouselLayoutManager carouselLayoutManager;

   public CarouselParentHelper(CarouselLayoutManager manager) {
      super(1);
      this.carouselLayoutManager = manager;
   }

   @Override
   public int getParentBottom() {
      return this.carouselLayoutManager.getHeight();
   }

   @Override
   public int getParentEnd() {
      // End is the full height with no bottom padding subtracted, and start is the fixed top of 0,
      // so the range spans the whole view height.
      return this.getParentBottom();
   }

   @Override
   public int getParentLeft() {
      return this.carouselLayoutManager.getPaddingLeft();
   }

   @Override
   public int getParentRight() {
      // For example, a width of 400 with right padding 16 gives a right edge of 384.
      CarouselLayoutManager manager = this.carouselLayoutManager;
      return manager.getWidth() - manager.getPaddingRight();
   }

   @Override
   public int getParentStart() {
      return this.getParentTop();
   }

   @Override
   public int getParentTop() {
      return 0;
   }
}

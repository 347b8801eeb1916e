/*
 * Constant state that forwards configuration and theme queries to a delegate state and hands out
 * new drawables wrapped in WrappedDrawable. Each newDrawable overload asks the delegate for a
 * fresh drawable with the same arguments, stores it in the wrapper and points its callback at the
 * wrapper.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
   public final Drawable.ConstantState delegate;

   public DrawableConstantState(Drawable.ConstantState delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public int getChangingConfigurations() {
      return this.delegate.getChangingConfigurations();
   }

   @Override
   public final boolean canApplyTheme() {
      return this.delegate.canApplyTheme();
   }

   @Override
   public final Drawable newDrawable() {
      // The wrapper starts empty; its inner drawable comes from the delegate and sends its
      // invalidate and schedule calls to the wrapper's callback object.
      WrappedDrawable d = new WrappedDrawable(null);
      (d.drawable = this.delegate.newDrawable()).setCallback(d.callback);
      return d;
   }

   @Override
   public final Drawable newDrawable(Resources wrapperResources) {
      WrappedDrawable d = new WrappedDrawable(null);
      (d.drawable = this.delegate.newDrawable(wrapperResources)).setCallback(d.callback);
      return d;
   }

   @Override
   public final Drawable newDrawable(Resources wrapperResources, Resources.Theme wrapperTheme) {
      WrappedDrawable d = new WrappedDrawable(null);
      (d.drawable = this.delegate.newDrawable(wrapperResources, wrapperTheme)).setCallback(d.callback);
      return d;
   }
}

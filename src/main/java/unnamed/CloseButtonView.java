/*
 * Builds the close control for an ad overlay: a frame holding one image button whose icon,
 * padding, size and optional fade-in come from flag values and a CloseButtonConfig. The frame and
 * the button both use this view as click listener, so a tap anywhere inside closes the overlay
 * through onClick.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbie;

public final class CloseButtonView extends FrameLayout implements View.OnClickListener {
   public final AdOverlayController overlay;
   public final ImageButton closeButton;

   public CloseButtonView(Context context, CloseButtonConfig config, AdOverlayController overlay) {
      super(context);
      this.overlay = overlay;
      this.setOnClickListener(this);
      this.closeButton = new ImageButton(context);
      zzbhv styleFlag = zzbie.zzbN;
      String style = (String)ConfigHolder.instance.flagReader.zzd(styleFlag);
      boolean empty = TextUtils.isEmpty(style);
      AnimatorCallbacks noListener = null;
      // An empty style or "default" keeps the platform dialog icon; "white" and "black" load
      // bundled drawables, and any other string loads nothing and also falls back to the platform
      // icon, as does a drawable id missing from the resources.
      if (!empty && !"default".equals(style)) {
         Resources resources = ServiceContainer.instance.resourceHolder.zzf();
         // A null resources object falls back to the platform icon instead of failing.
         if (resources != null) {
            Drawable drawable;
            try {
               if ("white".equals(style)) {
                  drawable = resources.getDrawable(DrawableIds.admob_close_button_white_circle_black_cross);
               } else if ("black".equals(style)) {
                  drawable = resources.getDrawable(DrawableIds.admob_close_button_black_circle_white_cross);
               } else {
                  drawable = null;
               }
            } catch (Resources.NotFoundException e) {
               int level = AdsLogger.minLevel;
               AdsLogger.debug("Close button resource not found, falling back to default.");
               drawable = null;
            }

            if (drawable == null) {
               this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            } else {
               this.closeButton.setImageDrawable(drawable);
               // CENTER draws the custom drawable at its own size without scaling it to the
               // button.
               this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
            }
         } else {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
         }
      } else {
         this.closeButton.setImageResource(android.R.drawable.btn_dialog);
      }

      this.closeButton.setBackgroundColor(0);
      this.closeButton.setOnClickListener(this);
      AdDisplayUtils displayUtils = AdsProvider.instance.displayUtils;
      int left = AdDisplayUtils.dpToPx(context, config.paddingLeft);
      int top = AdDisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), 0);
      int right = AdDisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), config.paddingRight);
      int bottom = AdDisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), config.paddingBottom);
      this.closeButton.setPadding(left, top, right, bottom);
      this.closeButton.setContentDescription("Interstitial close button");
      // Size and padding are summed in dp before conversion: size 32 with left, right and bottom
      // padding of 4 gives a 40 by 36 dp area.
      int width = AdDisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), config.size + config.paddingLeft + config.paddingRight);
      int height = AdDisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), config.size + config.paddingBottom);
      // Gravity 17 is Gravity.CENTER, which places the button in the middle of the frame.
      this.addView(this.closeButton, new FrameLayout.LayoutParams(width, height, 17));
      zzbhv fadeDurationFlag = zzbie.zzbO;
      ConfigHolder configHolder = ConfigHolder.instance;
      long fadeDuration = (Long)configHolder.flagReader.zzd(fadeDurationFlag);
      // A zero or negative fade duration leaves the button fully opaque and ends the constructor
      // here.
      if (fadeDuration <= 0L) {
         return;
      }

      zzbhv fadeListenerFlag = zzbie.zzbP;
      AnimatorCallbacks listener = ((Boolean)configHolder.flagReader.zzd(fadeListenerFlag)).booleanValue() ? new AnimatorCallbacks(this, 9) : noListener;
      // Alpha starts at 0 so the animation fades in from invisible over fadeDuration milliseconds;
      // the listener is attached only when its flag is true, otherwise null.
      this.closeButton.setAlpha(0.0F);
      this.closeButton.animate().alpha(1.0F).setDuration(fadeDuration).setListener(listener);
   }

   @Override
   public final void onClick(View view) {
      // With no overlay a tap does nothing; otherwise closeState is set to 2 before the overlay's
      // activity is finished.
      AdOverlayController overlay = this.overlay;
      if (overlay != null) {
         overlay.closeState = 2;
         overlay.activity.finish();
      }

   }
}

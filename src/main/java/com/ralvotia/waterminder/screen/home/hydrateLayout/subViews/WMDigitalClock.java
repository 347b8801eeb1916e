/*
 * Shows the time as a text view that updates itself while its window is visible. Ticking starts
 * when the view is attached or becomes visible: it creates a main-looper Handler and a ClockTicker
 * and runs the first tick at once. Hiding or detaching removes the ticker's pending callbacks,
 * sets detached and clears ticker. A null ticker marks the clock as stopped, which lets a later
 * start create a fresh one. Times are formatted with a SimpleDateFormat built from format in the
 * default locale.
 */
package com.ralvotia.waterminder.screen.home.hydrateLayout.subViews;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ClockTicker;

public final class WMDigitalClock extends AppCompatTextView {
   public ClockTicker ticker;
   public Handler handler;
   @Nullable
   public Calendar mCalendar;
   @NotNull
   public String format;
   @NotNull
   public SimpleDateFormat dateFormat;
   public boolean detached;

   public WMDigitalClock(@NotNull Context context, @NotNull AttributeSet attrs) {
      super(context, attrs);
      this.format = "hh:mm a";
      this.dateFormat = new SimpleDateFormat(this.format, Locale.getDefault());
      // mCalendar has not been assigned yet at this point, so this always ends with
      // Calendar.getInstance().
      Calendar current = this.mCalendar;
      Calendar calendar = current;
      if (current == null) {
         calendar = Calendar.getInstance();
      }

      this.mCalendar = calendar;
      // The pattern already equals "hh:mm a", so this call leaves dateFormat as built above.
      this.setFormat("hh:mm a");
   }

   @Nullable
   public final Calendar getMCalendar() {
      return this.mCalendar;
   }

   @NotNull
   public final String getMFormat() {
      return this.format;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Visibility 0 is View.VISIBLE. The null check prevents a second ticker from being posted
      // when one is already running.
      if (this.getWindowVisibility() == 0 && this.ticker == null) {
         this.detached = false;
         this.handler = new Handler(Looper.getMainLooper());
         Runnable tick = this.ticker = new ClockTicker(this, 1);
         tick.run();
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // detached is set before the callbacks are removed, so the ticker can see that the view has
      // gone.
      this.detached = true;
      ClockTicker currentTicker = this.ticker;
      if (currentTicker != null) {
         Handler currentHandler = this.handler;
         if (currentHandler != null) {
            currentHandler.removeCallbacks(currentTicker);
         }
      }

      // Clearing the ticker lets a later attach or visibility change start a new one.
      this.ticker = null;
   }

   @Override
   public final void onInitializeAccessibilityEvent(@NotNull AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(event);
      // Accessibility services see this view's own class name rather than the text view base
      // class.
      event.setClassName("com.ralvotia.waterminder.screen.home.hydrateLayout.subViews.WMDigitalClock");
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(@NotNull AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(info);
      info.setClassName("com.ralvotia.waterminder.screen.home.hydrateLayout.subViews.WMDigitalClock");
   }

   @Override
   public final void onWindowVisibilityChanged(int visibility) {
      super.onWindowVisibilityChanged(visibility);
      ClockTicker currentTicker;
      if (visibility == 0) {
         // Already ticking, so starting again would double the update rate.
         if (this.ticker != null) {
            return;
         }

         this.detached = false;
         this.handler = new Handler(Looper.getMainLooper());
         currentTicker = this.ticker = new ClockTicker(this, 1);
         currentTicker.run();
      } else {
         // Any visibility other than VISIBLE stops ticking, in the same way as detaching does.
         this.detached = true;
         currentTicker = this.ticker;
         if (currentTicker != null) {
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
               currentHandler.removeCallbacks(currentTicker);
            }
         }

         this.ticker = null;
      }
   }

   /**
    * The formatter is rebuilt only when the pattern differs. For example, calling
    * setFormat("HH:mm") replaces it, while calling it again with "hh:mm a" does nothing.
    */
   public final void setFormat(@NotNull String format) {
      if (!Intrinsics.areEqual(this.format, format)) {
         this.format = format;
         this.dateFormat = new SimpleDateFormat(format, Locale.getDefault());
      }

   }

   public final void setMCalendar(@Nullable Calendar calendar) {
      this.mCalendar = calendar;
   }

   /**
    * Changes only the pattern string and leaves dateFormat unchanged; setFormat updates both.
    */
   public final void setMFormat(@NotNull String format) {
      this.format = format;
   }
}

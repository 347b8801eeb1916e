/*
 * Models three widget states as implementations of one interface. Available carries three text
 * fields, a progress value, a list of log entries and display options; Loading is one shared
 * stateless instance; Unavailable carries a message. Each state supplies a kotlinx serializer, and
 * the interface's Companion gives a polymorphic serializer over all three. Available and
 * Unavailable each have two constructors: a plain one for code, and a mask one for deserializers
 * that applies defaults to fields that were not read.
 */
package com.ralvotia.waterminder.widget.tideRing;

import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;

import java.util.List;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import unnamed.ColoredProgressWidgetModelSerializer;

public interface TideRingInfo {
   /**
    * Points to the shared TideRingInfoCompanion singleton, which builds the sealed serializer.
    */
   TideRingInfoCompanion Companion = TideRingInfoCompanion.INSTANCE;

   /**
    * Value type compared and hashed by all ten fields. The plain constructor applies no defaults,
    * so callers supply every field, including indicatorPercent, whose serialized default is -1.
    */
   public static final class Available implements TideRingInfo {
      public static final AvailableCompanion Companion = new AvailableCompanion();
      public final String percentageText;
      public final String amountText;
      public final String remainingText;
      public final float progress;
      public final List<ColoredProgressWidgetModel> logList;
      public final boolean isColorFill;
      public final int indicatorPercent;
      public final boolean isBgTransparent;
      public final boolean isDarkMode;
      public final boolean isPurchased;
      /**
       * Indexed by element number to match AvailableSerializer; only index 4, logList, is filled.
       */
      public static final Lazy<?>[] $childSerializers;

      /**
       * Stores the arguments exactly as given, with no checks. hashCode dereferences the three
       * strings and logList, so these four must be non-null.
       */
      public Available(String percentageText, String amountText, String remainingText, float progress, List<ColoredProgressWidgetModel> logList, boolean isColorFill, int indicatorPercent, boolean isBgTransparent, boolean isDarkMode, boolean isPurchased) {
         this.percentageText = percentageText;
         this.amountText = amountText;
         this.remainingText = remainingText;
         this.progress = progress;
         this.logList = logList;
         this.isColorFill = isColorFill;
         this.indicatorPercent = indicatorPercent;
         this.isBgTransparent = isBgTransparent;
         this.isDarkMode = isDarkMode;
         this.isPurchased = isPurchased;
      }

      public final String getPercentageText() {
         return this.percentageText;
      }

      public final String getAmountText() {
         return this.amountText;
      }

      public final String getRemainingText() {
         return this.remainingText;
      }

      public final float getProgress() {
         return this.progress;
      }

      public final List<ColoredProgressWidgetModel> getLogList() {
         return this.logList;
      }

      public final int getIndicatorPercent() {
         return this.indicatorPercent;
      }

      @Override
      public final String toString() {
         return "Available(percentageText=" + this.percentageText + ", amountText=" + this.amountText + ", remainingText=" + this.remainingText + ", progress=" + this.progress + ", logList=" + this.logList + ", isColorFill=" + this.isColorFill + ", indicatorPercent=" + this.indicatorPercent + ", isBgTransparent=" + this.isBgTransparent + ", isDarkMode=" + this.isDarkMode + ", isPurchased=" + this.isPurchased + ")";
      }

      @Override
      public final int hashCode() {
         // Hash with multiplier 31 over the same ten fields, in the same order, that equals
         // compares. Float.hashCode agrees with Float.compare, so equal objects always hash alike.
         int result = this.percentageText.hashCode();
         result = result * 31 + this.amountText.hashCode();
         result = result * 31 + this.remainingText.hashCode();
         result = result * 31 + Float.hashCode(this.progress);
         result = result * 31 + this.logList.hashCode();
         result = result * 31 + Boolean.hashCode(this.isColorFill);
         result = result * 31 + this.indicatorPercent;
         result = result * 31 + Boolean.hashCode(this.isBgTransparent);
         result = result * 31 + Boolean.hashCode(this.isDarkMode);
         return result * 31 + Boolean.hashCode(this.isPurchased);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof TideRingInfo.Available)) {
            return false;
         } else {
            TideRingInfo.Available that = (TideRingInfo.Available)other;
            if (!Intrinsics.areEqual(this.percentageText, that.percentageText)) {
               return false;
            } else if (!Intrinsics.areEqual(this.amountText, that.amountText)) {
               return false;
            } else if (!Intrinsics.areEqual(this.remainingText, that.remainingText)) {
               return false;
            } else if (Float.compare(this.progress, that.progress) != 0) {
               return false;
            } else if (!Intrinsics.areEqual(this.logList, that.logList)) {
               return false;
            } else if (this.isColorFill != that.isColorFill) {
               return false;
            } else if (this.indicatorPercent != that.indicatorPercent) {
               return false;
            } else if (this.isBgTransparent != that.isBgTransparent) {
               return false;
            } else if (this.isDarkMode != that.isDarkMode) {
               return false;
            } else {
               return this.isPurchased == that.isPurchased;
            }
         }
      }

      static {
         // Only logList needs its own (lazily created) serializer
         $childSerializers = new Lazy<?>[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer<ColoredProgressWidgetModel>(ColoredProgressWidgetModelSerializer.INSTANCE)), null, null, null, null, null};
      }

      // Used by the serializer; seen1 has one bit per decoded field.
      public Available(int seen1, String percentageText, String amountText, String remainingText, float progress, List<ColoredProgressWidgetModel> logList, boolean isColorFill, int indicatorPercent, boolean isBgTransparent, boolean isDarkMode, boolean isPurchased) {
         // Mask 7 covers bits 0 to 2, the three required texts. For example, seen1 = 11 (1+2+8)
         // passes, while 3 lacks remainingText and fails.
         if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, AvailableSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns, in which case this throws
            // NullPointerException.
            throw null;
         }

         this.percentageText = percentageText;
         this.amountText = amountText;
         this.remainingText = remainingText;
         // For each optional field whose bit is unset, this falls back to the value
         // AvailableSerializer skips on write: 0.0, empty list, false, -1, false, false, false.
         if ((seen1 & 8) == 0) {
            this.progress = 0.0F;
         } else {
            this.progress = progress;
         }

         if ((seen1 & 16) == 0) {
            this.logList = CollectionsKt.emptyList();
         } else {
            this.logList = logList;
         }

         if ((seen1 & 32) == 0) {
            this.isColorFill = false;
         } else {
            this.isColorFill = isColorFill;
         }

         if ((seen1 & 64) == 0) {
            // -1 rather than 0 is the value used when the field is absent, matching the skip test
            // in serialize.
            this.indicatorPercent = -1;
         } else {
            this.indicatorPercent = indicatorPercent;
         }

         if ((seen1 & 128) == 0) {
            this.isBgTransparent = false;
         } else {
            this.isBgTransparent = isBgTransparent;
         }

         if ((seen1 & 256) == 0) {
            this.isDarkMode = false;
         } else {
            this.isDarkMode = isDarkMode;
         }

         if ((seen1 & 512) == 0) {
            this.isPurchased = false;
            // The early return only skips the assignment below; every other field is already set
            // by this point.
            return;
         }
         this.isPurchased = isPurchased;
      }
   }

   /**
    * Stateless singleton with no fields, so it serializes as an empty structure identified by its
    * serial name.
    */
   public static final class Loading implements TideRingInfo {
      public static final TideRingInfo.Loading INSTANCE = new TideRingInfo.Loading();
      /**
       * PUBLICATION mode may run the initializer more than once when threads race, but every
       * caller sees the single value that was published.
       */
      public static final Lazy<KSerializer<TideRingInfo.Loading>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.ralvotia.waterminder.widget.tideRing.TideRingInfo.Loading", TideRingInfo.Loading.INSTANCE, new Annotation[0]));

      private final KSerializer<TideRingInfo.Loading> cachedSerializer() {
         return $cachedSerializer$delegate.getValue();
      }

      public final KSerializer<TideRingInfo.Loading> serializer() {
         return cachedSerializer();
      }
   }

   /**
    * Holds one required message, written as element 0 by UnavailableSerializer.
    */
   public static final class Unavailable implements TideRingInfo {
      public static final UnavailableCompanion Companion = new UnavailableCompanion();
      public final String message;

      public Unavailable(String message) {
         this.message = message;
      }

      public final String getMessage() {
         return this.message;
      }

      @Override
      public final String toString() {
         return "Unavailable(message=" + this.message + ")";
      }

      @Override
      public final int hashCode() {
         // equals and hashCode depend only on message; hashCode dereferences it, so it must be
         // non-null.
         return this.message.hashCode();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof TideRingInfo.Unavailable)) {
            return false;
         } else {
            TideRingInfo.Unavailable that = (TideRingInfo.Unavailable)other;
            return Intrinsics.areEqual(this.message, that.message);
         }
      }

      // Used by the serializer; seen1 has one bit per decoded field.
      public Unavailable(int seen1, String message) {
         // Bit 0 is message. seen1 = 0, meaning the input had no message, goes to
         // throwMissingFieldException.
         if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, UnavailableSerializer.INSTANCE.getDescriptor());
            throw null;
         }

         this.message = message;
      }
   }
}

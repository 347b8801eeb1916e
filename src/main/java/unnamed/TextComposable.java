/*
 * Captures every argument of a Compose Text call so it can be run later as a two-argument function
 * of a Composer and a change flag. kind picks the overload: 0 and 1 take an AnnotatedString and an
 * inline-content map, in the Material and Material 3 forms, and any other value takes a String and
 * a TextAutoSize. The String constructor always sets kind 2, while the AnnotatedString constructor
 * takes kind from its caller. Each captured value is forwarded unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

public final class TextComposable implements SuspendFunction2 {
   public final int kind;
   /**
    * Typed as CharSequence so one field can hold either a String or an AnnotatedString; invoke
    * casts it back according to kind.
    */
   public final CharSequence text;
   public final Modifier modifier;
   /**
    * color, fontSize, letterSpacing and lineHeight are Compose's packed Color and TextUnit values
    * carried as raw longs, and overflow is the int behind TextOverflow.
    */
   public final long color;
   public final long fontSize;
   public final FontStyle fontStyle;
   public final FontWeight fontWeight;
   public final FontFamily fontFamily;
   public final long letterSpacing;
   public final TextDecoration textDecoration;
   public final TextAlign textAlign;
   public final long lineHeight;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final int minLines;
   /**
    * Shared slot: it holds a TextAutoSize from the String constructor or an inline-content map
    * from the AnnotatedString constructor, never both.
    */
   public final Object autoSizeOrInlineContent;
   public final c44 onTextLayout;
   public final TextStyle style;
   /**
    * The three bit sets are fixed at construction and passed through untouched, separately from
    * the change flag given to invoke.
    */
   public final int changedBits;
   public final int changedBits2;
   public final int defaultBits;

   // Material3 constructor
   public TextComposable(String text, Modifier modifier, long color, TextAutoSize textAutoSize, long fontSize,
                         FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
                         TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
                         int maxLines, int minLines, c44 onTextLayout, TextStyle style,
                         int changedBits, int changedBits2, int defaultBits) {
      // Fixed at 2, so objects from this constructor always take the default branch of invoke.
      this.kind = 2;
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.autoSizeOrInlineContent = textAutoSize;
      this.fontSize = fontSize;
      this.fontStyle = fontStyle;
      this.fontWeight = fontWeight;
      this.fontFamily = fontFamily;
      this.letterSpacing = letterSpacing;
      this.textDecoration = textDecoration;
      this.textAlign = textAlign;
      this.lineHeight = lineHeight;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.onTextLayout = onTextLayout;
      this.style = style;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
      this.defaultBits = defaultBits;
   }

   // AnnotatedString constructor (kind selects the Text overload)
   public TextComposable(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                         FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
                         long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                         Map inlineContent, c44 onTextLayout, TextStyle style,
                         int changedBits, int changedBits2, int defaultBits, int kind) {
      // Callers must pass 0 or 1 here: any other kind reaches the String branch, where casting an
      // AnnotatedString to String throws ClassCastException.
      this.kind = kind;
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.fontSize = fontSize;
      this.fontStyle = fontStyle;
      this.fontWeight = fontWeight;
      this.fontFamily = fontFamily;
      this.letterSpacing = letterSpacing;
      this.textDecoration = textDecoration;
      this.textAlign = textAlign;
      this.lineHeight = lineHeight;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.autoSizeOrInlineContent = inlineContent;
      this.onTextLayout = onTextLayout;
      this.style = style;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The default label sits above case 0, but Java still matches case 0 exactly, and each
      // branch returns, so nothing falls through.
      switch (kind) {
         case 1: // material3 TextKt.b
            // Each branch throws ClassCastException if composer is not a Composer or changed is
            // not a boxed Integer.
            AnnotatedString text = (AnnotatedString) this.text;
            Map inlineContent = (Map) autoSizeOrInlineContent;
            Composer comp = (Composer) composer;
            int changedVal = (Integer) changed;
            return androidx.compose.material3.TextKt.b(text, modifier, color, fontSize,
                    fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                    textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    inlineContent, onTextLayout, style, changedBits, changedBits2, defaultBits,
                    comp, changedVal);
         default: // material3 TextKt.i
            String s = (String) this.text;
            // Objects from the String constructor always carry a String and a TextAutoSize, so
            // both casts hold for them.
            TextAutoSize autoSize = (TextAutoSize) autoSizeOrInlineContent;
            Composer comp2 = (Composer) composer;
            int changedVal2 = (Integer) changed;
            return androidx.compose.material3.TextKt.i(s, modifier, color, autoSize,
                    fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    onTextLayout, style, changedBits, changedBits2, defaultBits,
                    comp2, changedVal2);
         case 0: // material TextKt.d
            AnnotatedString text2 = (AnnotatedString) this.text;
            Map inlineContent2 = (Map) autoSizeOrInlineContent;
            Composer comp4 = (Composer) composer;
            int changedVal4 = (Integer) changed;
            return TextKt.d(text2, modifier, color, fontSize, fontStyle,
                    fontWeight, fontFamily, letterSpacing, textDecoration,
                    textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    inlineContent2, onTextLayout, style, changedBits, changedBits2, defaultBits,
                    comp4, changedVal4);
      }
   }
}

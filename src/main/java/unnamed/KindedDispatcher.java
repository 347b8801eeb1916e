/*
 * One class that implements several unrelated callback interfaces, with the int kind choosing
 * behaviour where a method has more than one variant. The static block creates five shared
 * instances for kinds 0 to 4, while the switches also handle kinds 6, 7 and 9. Static helpers
 * build an exception message and throw, so callers can raise errors in one call. The instance
 * methods map lists, ignore failures, create module arrays, delegate visual transformation and
 * task continuation, and register transport components.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.util.Util;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class KindedDispatcher implements ValueMapper, ResultListener, ModuleFactory, Continuation, VisualTransformation, Transformer {
   public static final KindedDispatcher FIRST;
   public static final KindedDispatcher SECOND;
   public static final KindedDispatcher THIRD;
   public static final KindedDispatcher FOURTH;
   public static final KindedDispatcher FIFTH;
   public final int kind;

   public KindedDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Always throws AssertionError and never returns normally.
    */
   public static void preventInstantiation() {
      throw new AssertionError();
   }

   /**
    * The cast prints the character itself, so character 65 at index 3 gives "Failed writing A at
    * index 3".
    */
   public static void throwWriteOutOfBounds(int character, int index) {
      throw new ArrayIndexOutOfBoundsException("Failed writing " + (char)character + " at index " + index);
   }

   /**
    * The message order is prefix, middle, first, separator, second; for example prefix "size ",
    * middle "=", 3, separator "/" and 5 give "size =3/5".
    */
   public static void throwIllegalArgumentFormat(int first, int second, Object prefix, Object middle, Object separator) {
      String message = "" + prefix + middle + first + separator + second;
      throw new IllegalArgumentException(message);
   }

   /**
    * Same message as the int version, for long indexes.
    */
   public static void throwWriteOutOfBoundsLong(int character, long index) {
      throw new ArrayIndexOutOfBoundsException("Failed writing " + (char)character + " at index " + index);
   }

   public static void throwUtf8LengthOverflow(long length) {
      String message = "UTF-8 length does not fit in int: " + length;
      throw new IllegalArgumentException(message);
   }

   public static void throwUnsupportedUnit(Object unit) {
      throw new UnsupportedFieldException("Unsupported unit: " + unit);
   }

   /**
    * FileNotFoundException is checked, so it is caught and passed through rethrowUnchecked, which
    * lets this method throw it without a throws clause; the message is the prefix followed by the
    * suffix.
    */
   public static void throwFileNotFound(Object suffix, String prefix) {
      try {
         throw new FileNotFoundException((new StringBuilder(prefix)).append(suffix).toString());
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static void throwIllegalArgumentConcat(String prefix, Object first, Object second, Object third) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(first).append(second).append(third).toString());
   }

   public static void throwFormattedOutOfBounds(String format, Object[] args) {
      // A malformed format or mismatched args makes String.format throw IllegalFormatException
      // instead of the intended exception.
      String message = String.format(format, args);
      throw new ArrayIndexOutOfBoundsException(message);
   }

   public static void throwIllegalStateAppend(StringBuilder builder, Object value) {
      // Appends to the caller's builder, so that builder keeps the added text if the caller
      // catches the exception.
      builder.append(value);
      String message = builder.toString();
      throw new IllegalStateException(message);
   }

   public static void throwAppendedRuntime(StringBuilder builder, Object first, Object second) {
      // Both values are appended to the caller's builder before it becomes the
      // AppRuntimeException2 message.
      builder.append(first);
      builder.append(second);
      String message = builder.toString();
      throw new AppRuntimeException2(message);
   }

   public static void throwIllegalStateCause(Throwable cause) {
      throw new IllegalStateException(cause);
   }

   public static void throwWriteOutOfBoundsMessage(int character, int index) {
      String message = "Failed writing " + (char)character + " at index " + index;
      throw new ArrayIndexOutOfBoundsException(message);
   }

   public static void throwIllegalArgumentBuilder(String prefix, Object first, Object second, Object third) {
      String message = (new StringBuilder(prefix)).append(first).append(second).append(third).toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwRuntimeCause(Throwable cause) {
      throw new RuntimeException(cause);
   }

   @Override
   public Object apply(Object value) {
      // Maps a List of ListEntry to a new ArrayList of their toValue results, in the same order;
      // null input returns null, and any element that is not a ListEntry throws
      // ClassCastException. The capacity comes from CollectionUtils.sizeOrDefault with 10 passed
      // as the default.
      Iterable items = (List)value;
      if (items != null) {
         ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
         for (ListEntry item : (Iterable<ListEntry>)items) {
            result.add(item.toValue());
         }
         return result;
      }
      return null;
   }

   /**
    * Failures are ignored: nothing is logged, stored or rethrown.
    */
   @Override
   public void onFailure(Exception exception) {
   }

   @Override
   public en3[] createModules() {
      // Kind 9 returns one PacketModule built from fixed defaults, a zero adjuster and an empty
      // config; every other kind returns one DefaultModule.
      switch(this.kind) {
      case 9:
         {
            zna adjuster = new zna(0L);
            ReaderOption option = ReaderDefaults.DEFAULT;
            hl8 empty = hl8.e;
            ModuleConfig config = new ModuleConfig(empty);
            ParserFactory parserFactory = DataChangeListener.parserFactory;
            return new en3[]{new PacketModule(1, parserFactory, adjuster, config)};
         }
      default:
         return new en3[]{new DefaultModule()};
      }
   }

   @Override
   public TransformedText filter(AnnotatedString text) {
      return VisualTransformation.Companion.a(text);
   }

   @Override
   public Object registerComponents(AdLoaderFactory container) {
      Object result;
      // Kind 6 uses registrar c, kind 7 uses b, and any other kind falls back to a.
      switch(this.kind) {
      case 6:
         result = TransportRegistrar.c(container);
         break;
      case 7:
         result = TransportRegistrar.b(container);
         break;
      default:
         result = TransportRegistrar.a(container);
      }

      return result;
   }

   @Override
   public Object then(Task task) {
      return Util.e(task);
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
      // RuntimeException return type lets callers write throw rethrowUnchecked(...) to end a code
      // path.
      throw (T) thrown;
   }

   static {
      // Shared instances for kinds 0 to 4, created once when the class loads.
      FIRST = new KindedDispatcher(0);
      SECOND = new KindedDispatcher(1);
      THIRD = new KindedDispatcher(2);
      FOURTH = new KindedDispatcher(3);
      FIFTH = new KindedDispatcher(4);
   }
}

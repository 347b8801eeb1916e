/*
 * Class initialization builds a synthetic "_COROUTINE." stack frame from the initializer's own
 * file and line. It also resolves two canonical class names and keeps a FailureResult when a
 * lookup throws. A ternary on NullChecker.check then chooses between each lookup result and a
 * fixed class name.
 */
package unnamed;

/**
 * Resolves the class names used for coroutine stack trace recovery, falling back to the
 * known names when a lookup fails.
 */
public abstract class ConstantsHolder2 {

   static {
      // The exception is created only so that its stack trace can be read. Element 0 is the frame
      // running this initializer.
      Throwable frame = new Exception();
      String className = MediaUtils.class.getSimpleName();
      StackTraceElement caller = frame.getStackTrace()[0];
      StackTraceElement ex = new StackTraceElement("_COROUTINE." + className, "_", caller.getFileName(), caller.getLineNumber());

      Object baseContinuationName;
      try {
         baseContinuationName = BaseContinuation.class.getCanonicalName();
      } catch (Throwable t) {
         // A throwing lookup is stored as a FailureResult value rather than propagated out of the
         // static initializer.
         baseContinuationName = new FailureResult(t);
      }
      String baseContinuationImplClass = (String) (NullChecker.check(baseContinuationName) != null
            ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
            : baseContinuationName);

      Object stackTraceRecoveryName;
      try {
         stackTraceRecoveryName = ConstantsHolder2.class.getCanonicalName();
      } catch (Throwable t) {
         stackTraceRecoveryName = new FailureResult(t);
      }
      String stackTraceRecoveryClass = (String) (NullChecker.check(stackTraceRecoveryName) != null
            ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
            : stackTraceRecoveryName);
   }

   public static final int DEFAULT_VALUE = 0;
}

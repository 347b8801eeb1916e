/*
 * Declares nine ProgressState constants, from START to RESET, each a separate instance built once
 * in the static initializer when the class loads.
 */
package unnamed;

public final class ProgressState extends DescriptorKind {

   public static final ProgressState START;
   public static final ProgressState STOP;
   public static final ProgressState PAUSE;
   public static final ProgressState RESUME;
   public static final ProgressState CANCEL;
   public static final ProgressState RETRY;
   public static final ProgressState FINISH;
   public static final ProgressState SKIP;
   public static final ProgressState RESET;

   static {
      START = new ProgressState();
      STOP = new ProgressState();
      PAUSE = new ProgressState();
      RESUME = new ProgressState();
      CANCEL = new ProgressState();
      RETRY = new ProgressState();
      FINISH = new ProgressState();
      SKIP = new ProgressState();
      RESET = new ProgressState();
   }
}

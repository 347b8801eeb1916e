/*
 * Four shared SerializingExecutor2 instances, one for each pairing of a null or
 * KeyHelper.DEFAULT_KEY first argument with a false or true second argument.
 */
package unnamed;

public abstract class MtPresets {
   public static final SerializingExecutor2 EMPTY = new SerializingExecutor2(null, false);
   public static final SerializingExecutor2 EMPTY_REPEATING = new SerializingExecutor2(null, true);
   public static final SerializingExecutor2 SOURCED = new SerializingExecutor2(KeyHelper.DEFAULT_KEY, false);
   public static final SerializingExecutor2 SOURCED_REPEATING = new SerializingExecutor2(KeyHelper.DEFAULT_KEY, true);
}

/*
 * Holds the coroutine-suspended marker, read once when the class loads.
 */
package unnamed;

public abstract class Suspension {
   public static final Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
}

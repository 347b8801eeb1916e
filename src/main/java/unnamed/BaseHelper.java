package unnamed;

/**
 * The base of the app's callback-style helper singletons (FirestoreBatchHelper); none of its
 * members is called.
 */
public abstract class BaseHelper {
}

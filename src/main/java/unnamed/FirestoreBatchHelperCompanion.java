package unnamed;

/**
 * FirestoreBatchHelper's companion (its static Companion field); none of its members is called,
 * the one helper is FirestoreBatchHelper.instance.
 */
public final class FirestoreBatchHelperCompanion {
}

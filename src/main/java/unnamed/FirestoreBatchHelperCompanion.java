package unnamed;

/** FirestoreBatchHelper's companion: hands out the one helper (FirestoreBatchHelper.instance). */
public final class FirestoreBatchHelperCompanion {
    public FirestoreBatchHelper getInstance() {
        if (FirestoreBatchHelper.instance == null) {
            FirestoreBatchHelper.instance = new FirestoreBatchHelper();
        }
        return FirestoreBatchHelper.instance;
    }
}

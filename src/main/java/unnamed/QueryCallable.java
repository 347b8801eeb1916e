/*
 * Performs one database query as a Callable. call opens the store's database, requires its dao to
 * be non-null, and passes key, value and extra to either queryFirst or queryAll, returning that
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * Selects the query: 0 and 1 call queryFirst, while 2 and every other value call queryAll, so
     * 0 and 1 behave alike, as do 2 and the default.
     */
    public final int mode;
    public final String key;
    public final String value;
    public final String extra;
    public final StoreHolder store;
    public QueryCallable(StoreHolder store, String key, String value, String extra, int mode) {
        this.mode = mode;
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.store = store;
    }

    @Override
    public final Object call() {
        String extra = this.extra;
        String value = this.value;
        String key = this.key;
        StoreHolder store = this.store;

        switch (this.mode) {
            case 0:
                // open runs before dao is read, and checkNotNull then rejects a null dao before
                // any query.
                store.database.open();
                Dao dao = store.database.dao;
                Require.checkNotNull(dao);
                return dao.queryFirst(key, value, extra);
            case 1:
                store.database.open();
                Dao dao1 = store.database.dao;
                Require.checkNotNull(dao1);
                return dao1.queryFirst(key, value, extra);
            case 2:
                store.database.open();
                Dao dao2 = store.database.dao;
                Require.checkNotNull(dao2);
                return dao2.queryAll(key, value, extra);
            default:
                store.database.open();
                Dao dao3 = store.database.dao;
                Require.checkNotNull(dao3);
                return dao3.queryAll(key, value, extra);
        }
    }
}

/*
 * Opens a database through a delegate that is created only when first needed. The constructor
 * stores the settings and wraps an initializer in a LazyValue, and the readable and writable
 * getters both force it through getDelegate. close and the write-ahead-logging setter first check
 * isInitialized, so neither of them creates the delegate.
 */
package unnamed;

import android.content.Context;

public final class LazyDatabaseOpener implements SupportSQLiteOpenHelper {
    public final LazyValue delegateHolder;
    public final Context context;
    public final String databaseName;
    public final OpenCallback callback;
    public final boolean useNoBackup;
    public final boolean readOnly;
    public boolean writeAheadLogging;

    public LazyDatabaseOpener(Context context, String databaseName, OpenCallback callback, boolean useNoBackup, boolean readOnly) {
        // getClass() on context and callback throws NullPointerException on null, so bad arguments
        // fail here rather than at first open.
        context.getClass();
        callback.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.useNoBackup = useNoBackup;
        this.readOnly = readOnly;
        ActionFunction0 initializer = new ActionFunction0(this, 8);
        delegateHolder = new LazyValue(initializer);
    }

    private final OpenHelperDelegate getDelegate() {
        return (OpenHelperDelegate) delegateHolder.getValue();
    }

    @Override
    public final void close() {
        if (delegateHolder.isInitialized()) {
            getDelegate().close();
        }
    }

    @Override
    public String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public DatabaseHandle getReadableDatabase() {
        return getDelegate().getDatabase(false);
    }

    @Override
    public DatabaseHandle getWritableDatabase() {
        return getDelegate().getDatabase(true);
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        if (delegateHolder.isInitialized()) {
            getDelegate().setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is recorded even when no delegate exists yet, in which case this field is the
        // only place the choice is kept.
        this.writeAheadLogging = enabled;
    }
}

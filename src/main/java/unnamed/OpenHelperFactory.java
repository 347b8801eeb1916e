/*
 * Factory that turns its stored OpenHelper into a SupportDatabase by wrapping the helper's
 * writable database.
 */
package unnamed;

public final class OpenHelperFactory implements SupportOpenHelperFactory {
    public final OpenHelper openHelper;

    public OpenHelperFactory(OpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public final OpenHelper getOpenHelper() {
        return this.openHelper;
    }

    @Override
    public final SupportDatabase create(String name) {
        // The name argument is ignored; each call wraps the writable database of the same helper.
        return new WritableDatabaseWrapper(this.openHelper.getWritableDatabase());
    }
}

/*
 * Gives DispatchCallback a fixed package name and no login activity.
 */
package unnamed;

public final class FacebookAccount extends DispatchCallback {
    @Override
    public String getPackage() {
        return "com.facebook.orca";
    }

    @Override
    public Void getLoginActivity() {
        return null;
    }
}

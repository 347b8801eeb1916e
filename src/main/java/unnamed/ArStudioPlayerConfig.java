/*
 * Dispatch callback tied to a fixed package name that reports no login activity, returning null
 * for it.
 */
package unnamed;

public final class ArStudioPlayerConfig extends DispatchCallback {
    @Override // unnamed.DispatchCallback
    public String getPackage() {
        return "com.facebook.arstudio.player";
    }

    @Override // unnamed.DispatchCallback
    public Void getLoginActivity() {
        return null;
    }
}

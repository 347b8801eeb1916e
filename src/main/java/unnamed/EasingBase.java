/*
 * A Runnable that holds its inputs in final fields; run acts only for kind 1, and any other kind
 * does nothing.
 */
package unnamed;

/**
 * What AppOpenAdManager runs once an app-open ad it showed on app start has closed (kind 1):
 * the date the ad was shown is stored, so the next ad waits for a later day.
 */
public final class EasingBase implements Runnable {
    public final String shownDate;
    public final int kind;
    public final boolean flag;

    public EasingBase(String shownDate, int kind, boolean flag) {
        this.shownDate = shownDate;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Stores shownDate exactly as it was given, without reformatting it.
            AppPreferences.instance.setOpenAppAdsLastShownDate(shownDate);
        }
    }
}

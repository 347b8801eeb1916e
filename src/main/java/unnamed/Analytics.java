/*
 * Each instance wraps its own AppEventLogger, which answers getApplicationId. The static methods
 * forward flush behavior, user data, user ID, install referrer and push registration ID to one
 * AnalyticsDelegate that the whole class shares.
 */
package unnamed;

import android.content.Context;

public final class Analytics {

    public final AppEventLogger appEventLogger;

    public Analytics(Context context) {
        // The logger gets the context and null as its second argument.
        this.appEventLogger = new AppEventLogger(context, null);
    }

    public final String getApplicationId() {
        return appEventLogger.getApplicationId();
    }

    /**
     * Built once when the class loads, so a value set through one static method is read back by
     * the matching static getter.
     */
    public static final AnalyticsDelegate delegate = new AnalyticsDelegate();

    public static final FlushBehavior getFlushBehavior() {
        return delegate.getFlushBehavior();
    }

    public static final String getUserData() {
        return delegate.getUserData();
    }

    public static final String getUserID() {
        return delegate.getUserID();
    }

    public static final void setFlushBehavior(FlushBehavior flushBehavior) {
        delegate.setFlushBehavior(flushBehavior);
    }

    public static final void setInstallReferrer(String referrer) {
        delegate.setInstallReferrer(referrer);
    }

    public static final void setPushNotificationsRegistrationId(String registrationId) {
        delegate.setPushNotificationsRegistrationId(registrationId);
    }

    public static final void setUserID(String userId) {
        delegate.setUserID(userId);
    }
}

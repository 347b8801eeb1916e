/*
 * Callable whose result comes from analytics.a: index 0 returns zzG() and any other index returns
 * zzH().
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class FirebaseAnalyticsCallable implements Callable {
    public final int index;
    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsCallable(FirebaseAnalytics analytics, int index) {
        this.index = index;
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        return switch (index) {
            case 0 -> analytics.a.zzG();
            default -> analytics.a.zzH();
        };
    }
}

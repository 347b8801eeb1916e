/*
 * Click actions for settings and premium entries, chosen by a mode number. Each mode first gives
 * haptic feedback on the view, then starts an activity, opens a web page, opens the paywall or
 * opens Health Connect settings through the PremiumActions object, which serves as the Context.
 * The second constructor fixes the mode at 8. Modes 1 and 2 behave identically, as do modes 11 and
 * 12.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickHandler implements Function0<Unit>
{
    public final View view;
    public final PremiumActions context;
    public final int mode;
    
    public SettingsClickHandler(final View view, final PremiumActions context, int mode) {
        this.mode = mode;
        this.view = view;
        this.context = context;
    }
    
    /**
     * Always yields the log-drink branch.
     */
    public SettingsClickHandler(final PremiumActions context, final View view) {
        this.mode = 8;
        this.context = context;
        this.view = view;
    }
    
    @Override
    public final Unit invoke() {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final PremiumActions context = this.context;
        final View view = this.view;
        switch (mode) {
            default: {
                CustomTopBar.performHapticClick(view);
                // Reached by every mode outside 0 to 13, including negative values.
                context.startActivity(new Intent(context, NewDashboardActivity.class));
                break;
            }
            case 13: {
                CustomTopBar.performHapticFeedback(6, view);
                final StringBuilder sb = new StringBuilder("package:");
                sb.append(context.getPackageName());
                // The package URI scopes the exact alarm request to this app; this branch runs on
                // any SDK level, whereas mode 7 acts only on 31 and above.
                context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse(sb.toString())));
                break;
            }
            case 12: {
                CustomTopBar.performHapticClick(view);
                // Both subscription modes open the same subscription management page.
                WaterUtils.openUrl(context, "https://play.google.com/store/account/subscriptions", false);
                break;
            }
            case 11: {
                CustomTopBar.performHapticClick(view);
                WaterUtils.openUrl(context, "https://play.google.com/store/account/subscriptions", false);
                break;
            }
            case 10: {
                CustomTopBar.performHapticClick(view);
                // Modes 9 and 10 open the terms page and the privacy policy page.
                WaterUtils.openUrl(context, "https://www.iubenda.com/privacy-policy/POLICY_ID", false);
                break;
            }
            case 9: {
                CustomTopBar.performHapticClick(view);
                WaterUtils.openUrl(context, "https://app.example/terms.html", false);
                break;
            }
            case 8: {
                // This mode takes its haptic feedback from PremiumActions itself rather than from
                // CustomTopBar.
                context.hapticPerform(view);
                PremiumActions.openLogDrink(context, null, null, 7);
                break;
            }
            case 7: {
                CustomTopBar.performHapticClick(view);
                // The exact alarm settings action exists from API 31, so on older versions this
                // mode gives only the click.
                if (Build.VERSION.SDK_INT >= 31) {
                    final StringBuilder sb2 = new StringBuilder("package:");
                    sb2.append(context.getPackageName());
                    context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse(sb2.toString())));
                    break;
                }
                break;
            }
            case 6: {
                CustomTopBar.performHapticClick(view);
                final Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package scheme with the app's own package name makes the details screen the
                // one for this app.
                final Uri fromParts = Uri.fromParts("package", context.getPackageName(), (String)null);
                intent.setData(fromParts);
                context.startActivity(intent);
                break;
            }
            case 5: {
                CustomTopBar.performHapticFeedback(6, view);
                // After the paywall the purchases are read again, so a bought layout unlocks at once.
                context.openPremiumScreen(PaywallEvent.CHANGE_HOME_LAYOUT, new IntStateInitializer(27));
                break;
            }
            case 4: {
                CustomTopBar.performHapticClick(view);
                // getClass throws on a null context before the cast; the cast then requires a
                // MainActivity, otherwise it throws ClassCastException.
                context.getClass();
                ((MainActivity)context).openHistoryFromHome(true, false);
                break;
            }
            case 3: {
                CustomTopBar.performHapticClick(view);
                // Started by class name, as SettingRowActions does: NewOtherDrinkListActivity is
                // not in the tree yet.
                context.startActivity(new Intent().setComponent(new ComponentName(context, "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity")));
                break;
            }
            case 2: {
                CustomTopBar.performHapticClick(view);
                HealthConnectKt.openHealthConnectSettings(context);
                break;
            }
            case 1: {
                CustomTopBar.performHapticClick(view);
                HealthConnectKt.openHealthConnectSettings(context);
                break;
            }
            case 0: {
                CustomTopBar.performHapticClick(view);
                context.openPremiumScreen(PaywallEvent.SETTING_PREMIUM_BANNER, new IntStateInitializer(11));
                break;
            }
        }
        return instance;
    }
}

/*
 * Delegates each click on the attached view to SuperwallPaywallActivity.t, passing the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.superwall.sdk.paywall.view.SuperwallPaywallActivity;

public final class PaywallCloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SuperwallPaywallActivity.t(view);
    }
}

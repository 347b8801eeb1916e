package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

public final class RestorePurchaseCallback implements BooleanListener {
	public final PremiumActions activity;
	public final WaterMinderViewModel viewModel;

	public static void restorePurchase(RestorePurchaseCallback callback, boolean successful, int flags) {
		// Bit 4 of flags marks a purchase; otherwise the call reports a restore
		boolean isRestore = (flags & 4) == 0;
		WaterMinderViewModel viewModel = callback.viewModel;
		Activity activityContext = callback.activity;

		// The paywall reloads its offering and premium state on both outcomes, before any message
		// is shown.
		viewModel.reloadAfterPurchase();

		// Determine the string resource to display as a message based on the purchase state
		Integer displayMessageResId = null;
		if (successful && isRestore) {
			displayMessageResId = StringResourceIds.str_product_restore_successfully;
		} else if (successful) {
			displayMessageResId = StringResourceIds.in_purchase_succeed;
		} else if (isRestore) {
			// A failed purchase that is not a restore shows no message.
			displayMessageResId = StringResourceIds.str_cannot_restore_product;
		}

		// Show the message on the UI thread
		if (displayMessageResId != null) {
			try {
				// A failure to post to the UI thread is ignored, so the success steps below still
				// run.
				final int messageResId = displayMessageResId;
				activityContext.runOnUiThread(() -> WaterUtils.showToast(activityContext.getString(messageResId)));
			} catch (Exception e) {
			}
		}

		// On success, flush state and notify the app
		if (successful) {
			PremiumActions.flushPendingState();
			WMApplication.Companion.getInstatnce().startWatchSync();
			// Receivers must register for this exact action string to refresh after a purchase.
			LocalBroadcastManager.getInstance(activityContext).sendBroadcast(new Intent("refreshFromPremium"));
		}
	}

	@Override
	public final void onValueChanged(boolean b) {
		// Flags 2 leaves the bit with value 4 clear, so this path always reports a restore.
		restorePurchase(this, b, 2);
	}

	public RestorePurchaseCallback(PremiumActions activity, WaterMinderViewModel viewModel) {
		this.activity = activity;
		this.viewModel = viewModel;
	}
}

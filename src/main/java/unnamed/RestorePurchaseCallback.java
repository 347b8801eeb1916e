package unnamed;

import android.app.Activity;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class RestorePurchaseCallback implements BooleanListener {
	public final PremiumActions activity;
	public final WaterMinderViewModel viewModel;

	public static void restorePurchase(RestorePurchaseCallback callback, boolean successful, int flags) {
		// Bit 4 of flags marks a purchase; otherwise the call reports a restore
		boolean isRestore = (flags & 4) == 0;
		WaterMinderViewModel viewModel = callback.viewModel;
		Activity activityContext = callback.activity;

		// Launch a coroutine in the view model's scope
		ViewModelScope viewModelScope = CacheUtils.getViewModelScope(viewModel);
		// The coroutine is launched on both outcomes, before any message is shown.
		AppUtils2.launch(viewModelScope, null, null,
				new RestorePurchaseAction(successful, viewModel, null, 0),
				3);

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
				activityContext.runOnUiThread(new ActionRunnable2(callback, displayMessageResId, 5));
			} catch (Exception e) {
			}
		}

		// On success, flush state and notify the app
		if (successful) {
			PremiumActions.flushPendingState();
			WMApplication.Companion.getInstatnce().startWatchSync();
			SqlBuilder.sendBroadcast("refreshFromPremium", DeviceInfo.getInfo(activityContext));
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

// Stand-in for the Superwall SDK's survey manager (Superwall is not served here): only the
// show-listener member the merged BottomSheetShowListener calls.
package com.superwall.sdk.paywall.view.survey

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object SurveyManager {
    /** When a survey sheet shows, open it fully. */
    @JvmStatic
    fun b(host: SurveyDialogHost, dialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

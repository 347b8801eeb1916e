// Stand-in for the Superwall SDK's survey sheet host (Superwall is not served here). The stand-in
// SDK shows no survey; the merged BottomSheetShowListener names this type in its Superwall branch.
package com.superwall.sdk.paywall.view.survey

interface SurveyDialogHost

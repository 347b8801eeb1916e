package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets (the alarm and notification permission sheets): a material
 * BottomSheetDialogFragment; BottomSheetShowListener styles the sheet when it shows.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()

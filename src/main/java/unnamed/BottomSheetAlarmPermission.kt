/*
 * Shows a bottom sheet that asks the user to grant alarm permission, with its content drawn by
 * Compose inside an inflated layout. onCreateDialog attaches a show listener, onCreateView
 * inflates the layout and sets initilized, and onViewCreated caches the hosting activity and
 * application, records a preference flag and then sets the Compose content. That content has a
 * close icon, an image, a title and description, and Cancel and Go buttons. Every control
 * dismisses the sheet, and Go also opens the notification settings through WaterUtils.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

class BottomSheetAlarmPermission : BaseBottomSheetDialogFragment() {

    /**
     * Set by onCreateView and read by onViewCreated to find the ComposeView that hosts the
     * content.
     */
    private var bottomSheetView: View? = null
    var appdata: WMApplication? = null

    /**
     * Cached reference to the hosting Activity.
     */
    var baseActivity: PremiumActions? = null

    /** Prevent updates until initialization complete */
    var initilized = false

    var themeColor: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener gets this fragment so it can act on the sheet once the dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener(this, 3))
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Makes the container around the inflated view transparent, so only the layout's own
        // drawing is visible. The non-null cast throws if the view or its parent does not exist
        // yet.
        val parent = view?.parent as View
        parent.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bottomSheetView = inflater.inflate(R.layout.bottosheet_healthconnect_view, container, false)
        // onViewCreated checks this flag and the inflated view before it sets any Compose content.
        initilized = true
        return bottomSheetView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not PremiumActions. The content and the Go
        // button later read this field with !!.
        baseActivity = activity as PremiumActions
        appdata = WMApplication.instatnce
        // Returns before the preference write and content setup if inflation did not happen.
        if (!initilized || bottomSheetView == null) return
        // Stores true under alarmPermissionKey each time the view is set up, before the content is
        // set.
        AppPreferences.setBoolean(WaterUtils.alarmPermissionKey, true)
        bottomSheetView!!.findViewById<ComposeView>(R.id.composeView)!!.setContent { outerContent() }
    }

    @Composable
    private fun outerContent() {
        FoldablePhoneTextScale {
            bottomSheetContent()
        }
    }

    @Composable
    private fun bottomSheetContent() {
        // This local value shadows the themeColor field. It tints the close icon, the Cancel
        // outline and text, and the Go button background.
        val themeColor = themePrimaryColor(baseActivity!!)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // The icon is 60dp square with 15dp padding. It is clipped to a circle before
            // clickable, so the touch feedback is round, and tapping it dismisses the sheet.
            Image(
                painter = painterResource(id = R.drawable.close_b),
                contentDescription = "",
                modifier = Modifier.width(60.dp).height(60.dp).padding(horizontal = 15.dp, vertical = 15.dp).clip(
                    CircleShape).clickable {
                    dismiss()
                },
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(themeColor))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                AlarmPermissionImage()
                SupportTitleDesc(
                    stringResource(id = R.string.str_grant_permission),
                    description = stringResource(id = R.string.str_alarm_permission_info), topPadding = 20.dp)
                // Full width with end arrangement, so both buttons sit together at the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Outlined style: themeColor appears only in the border and the label, and
                    // tapping only dismisses.
                    Button(
                        onClick = {
                            dismiss()
                        },
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = themeColor),
                        border = BorderStroke(1.dp, themeColor),
                        content = {
                            cancelButtonContent(themeColor)
                        }
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Dismisses first and then opens the settings. baseActivity stays in the
                    // field, so the settings call still has the activity after dismiss.
                    Button(
                        onClick = {
                            dismiss()
                            WaterUtils.instance.goToNotificationSetting(baseActivity!!)

                        },
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = themeColor
                        ),
                        content = {
                            Text(stringResource(id = R.string.preferences_Go))
                        }
                    )

                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    /**
     * @description Cancel Button Content
     * */
    @Composable
    private fun RowScope.cancelButtonContent(themeColor: Color) {
        // Upper-cases the localized label to match the style of the Go button.
        Text(stringResource(id = R.string.Cancle).uppercase(), color = themeColor)
    }
}

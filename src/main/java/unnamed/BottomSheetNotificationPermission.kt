/*
 * Shows a bottom-sheet dialog fragment that asks about notification permission: an XML layout is
 * inflated, then its ComposeView is filled with a close icon, an image, a title and message, and
 * two buttons. onCreateView inflates and stores the root and sets the initialized flag.
 * onViewCreated then reads the host activity and application instance, records in preferences that
 * the prompt was shown, and sets the Compose content. Each clickable element delegates to a
 * NotificationPermissionClickAction built from this fragment and an index: 0 for the close icon, 1
 * for "not now", 2 for "allow". How the sheet behaves on showing is handed to
 * BottomSheetShowListener.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

class BottomSheetNotificationPermission: BaseBottomSheetDialogFragment(), ProgressListener {
    /**
     * Null until onViewCreated assigns the host activity.
     */
    var baseActivity: PremiumActions? = null
    private var contentView: View? = null
    var appdata: WMApplication? = null
    /**
     * Holds this same fragment as its own ProgressListener, whose onProgress ignores every value.
     */
    var listener1: ProgressListener? = null
    var initilized = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       // The cast holds only while the base class returns a BottomSheetDialog; any other Dialog
       // type throws ClassCastException here.
       val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Registered before the dialog is returned, so it runs on the first show; it receives this
        // fragment and the value 4 as given.
        dialog.setOnShowListener(BottomSheetShowListener(this,4))

        return dialog
    }
    /**
     * Left empty, so progress updates delivered here change nothing.
     */
    override fun onProgress(progress: Int) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The cast below needs the view from onCreateView to be attached to a parent already; a
        // null view or parent throws.
        super.onActivityCreated(savedInstanceState)
        // Make the sheet's container transparent
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the view itself; the root is
        // kept so onViewCreated can find the ComposeView in it.
        contentView = inflater.inflate(R.layout.bottosheet_healthconnect_view, container, false)
        // Nothing shown resets this flag, so it stays true for the rest of the fragment's life.
        initilized = true
        return contentView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if the fragment is hosted by anything other than a PremiumActions.
        baseActivity = activity as PremiumActions
        appdata = WMApplication.getInstatnce()
        listener1 = this as ProgressListener?
        if (initilized) {
            if (contentView != null) {
                // Remember that the permission prompt was shown
                AppPreferences.setBoolean(WaterUtils.notificationPermissionKey, true)
                val fragment = this
                // The non-null assertion throws NullPointerException if the inflated layout has no
                // view with this id.
                contentView!!.findViewById<ComposeView>(R.id.composeView)!!.setContent {
                    FoldablePhoneTextScale {
                        Column {
                            // Keyed on the fragment, so recompositions reuse the same action
                            // object instead of creating a new one each time.
                            val closeAction = remember(fragment) { NotificationPermissionClickAction(fragment, 0) }
                            Image(
                                painter = painterResource(R.drawable.close_b),
                                contentDescription = stringResource(R.string.str_close_button_accessibility),
                                modifier = Modifier
                                    .clickable(onClick = closeAction)
                                    .padding(horizontal = 15.dp, vertical = 15.dp)
                            )
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                NotificationPermissionImage()
                                SupportTitleDesc(
                                    stringResource(R.string.notificationPermission),
                                    stringResource(R.string.notification_message),
                                    20.dp
                                )
                                // End arrangement right-aligns the two buttons, "not now" first
                                // and "allow" last, with a 10 dp gap between them.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 20.dp),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Same remember pattern as the close action, with index 1 for
                                    // the outlined button.
                                    val secondaryAction = remember(fragment) { NotificationPermissionClickAction(fragment, 1) }
                                    Button(
                                        onClick = secondaryAction,
                                        colors = ButtonDefaults.outlinedButtonColors(
                                            contentColor = colorResource(R.color.colorPrimary)
                                        ),
                                        border = BorderStroke(1.dp, colorResource(R.color.colorPrimary)),
                                        contentPadding = PaddingValues(20.dp, 10.dp)
                                    ) {
                                        Text(text = stringResource(R.string.not_now))
                                    }
                                    Spacer(Modifier.width(10.dp))
                                    val primaryAction = remember(fragment) { NotificationPermissionClickAction(fragment, 2) }
                                    Button(
                                        onClick = primaryAction,
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = colorResource(R.color.colorPrimary)
                                        ),
                                        contentPadding = PaddingValues(20.dp, 10.dp)
                                    ) {
                                        Text(text = stringResource(R.string.allow))
                                    }
                                }
                                Spacer(Modifier.height(10.dp))
                            }
                        }
                    }
                }
            }
        }
    }

}

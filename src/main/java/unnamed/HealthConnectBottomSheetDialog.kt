/*
 * Shows a bottom sheet that asks the user to grant health permissions and, once the request
 * returns, may save app data to the health store. onCreateView inflates a layout holding a
 * ComposeView and sets the initialized flag; onViewCreated then clears the "health dialog needed"
 * preference and builds the Compose UI. The button launches the permission contract supplied by
 * the view model. The result callback sets the preference back to true, starts a save with reverse
 * sync when all permissions are held, and dismisses the sheet, while the close icon just
 * dismisses.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class HealthConnectBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only inside the Compose content, so it is uninitialized until the sheet first
     * composes; the button's onClick reads it after that point.
     */
    private lateinit var hydrationObj: HealthPermissionsViewModel

    private var contentView: View? = null
    var baseActivity: PremiumActions? = null
    var appdata: WMApplication? = null
    /**
     * Gates initView in onViewCreated. onCreateView always sets it to true, so a false passed to
     * setInitilized only blocks the UI if it arrives after onCreateView and before onViewCreated.
     */
    private var initialized = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->

        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Let the rounded sheet content show through the default container background
        (view?.parent as View).setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        contentView = inflater.inflate(
            R.layout.bottosheet_healthconnect_view, container, false
        )
        initialized = true
        return contentView as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement PremiumActions, otherwise this cast throws and the
        // sheet fails to open.
        baseActivity = activity as PremiumActions
        appdata = WMApplication.getInstatnce()

        if (initialized && contentView != null) {
            // The flag is cleared as soon as the sheet is shown and set back to true only in the
            // permission result callback, so closing with the icon leaves it false.
            AppPreferences.instance.setIsHealthDialogNeeded(false)
            initView()
        }
    }

    private fun initView() {
        // Both non-null assertions throw if the inflated layout has no view with id composeView.
        contentView!!.findViewById<ComposeView>(R.id.composeView)!!.setContent {
            FoldablePhoneTextScale {
                // viewModel() returns the same instance on every recomposition for the current
                // ViewModelStoreOwner, so the launcher contract and permission set stay stable.
                hydrationObj = viewModel<HealthPermissionsViewModel>()
                val permissionsLauncher = hydrationObj.permissionsLauncher

                // The callback ignores the returned value. It runs after any result, granted,
                // partial or denied, and always re-enables the dialog preference and dismisses.
                val result = rememberLauncherForActivityResult(contract = permissionsLauncher, onResult = {
                    val healthConnectAppManager = HealthConnectAppManager.getInstance()
                    AppPreferences.instance.setIsHealthDialogNeeded(true)
                    requireActivity().lifecycleScope.launch {
                        // Permissions are re-checked through the manager instead of reading the
                        // callback result. A partial grant therefore skips both the save and the
                        // sync-status update.
                        if (healthConnectAppManager.hasAllPermissions()) {
                            healthConnectAppManager.saveAllDataToHealthConnect(reverseSyncRequest = true)
                            AppPreferences.instance.setHealthConnectSyncStatus(true)
                        }
                    }
                    dismiss()
                })

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // clickable comes before padding, so the tappable area includes the 15 dp
                    // padding on every side, not just the icon bounds.
                    Image(
                        painter = painterResource(id = R.drawable.close_b),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.End)
                            .clickable { dismiss() }
                            .padding(horizontal = 15.dp, vertical = 15.dp)
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        HealthConnectSyncImage()

                        SupportTitleDesc(
                            stringResource(id = R.string.health_connect_permission_title),
                            stringResource(id = R.string.health_connect_permission_dialog_desc),
                            20.dp
                        )
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Pressing this passes the view model's permission set to the
                            // launcher; the outcome arrives in the onResult callback above.
                            Button(
                                colors = ButtonDefaults.buttonColors(
                                    containerColor =  colorResource(id = R.color.colorPrimary),
                                ), onClick = {
                                    result.launch(hydrationObj.getRequestPermissions())
                                }, contentPadding = PaddingValues(
                                    horizontal = 20.dp,
                                    vertical = 10.dp
                                ), content = {
                                    Text(
                                            text = stringResource(id = R.string.manage_permission).uppercase(),
                                        modifier = Modifier.wrapContentHeight(),
                                        textAlign = TextAlign.Center,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = FontFamily(Font(R.font.opensans_bold)),
                                            color = Color.White
                                        )
                                })
                        }

                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }

            }
        }
    }

    /**
     * Lets a caller override the flag read by onViewCreated. A value set before onCreateView is
     * overwritten with true there.
     */
    fun setInitilized(initilized: Boolean) {
        this.initialized = initilized
    }
}

/*
 * Shows a modal prompt saying an app is not installed, with a cancel action and an install button.
 * The function holds no state of its own: it renders whenever it is composed and only reports the
 * user's choice through its two callbacks, so the caller must stop composing it to close it. Back
 * press, a tap outside the dialog and the cancel text all go to onDismiss, while the install
 * button goes only to onInstall. Every text style takes its typeface from the application's
 * getTypeface, wrapped in a FontFamily.
 */
package unnamed

import com.ralvotia.waterminder.R
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Each recomposition rebuilds the dialog from its parameters alone, so whether it is visible
 * depends entirely on the caller's own condition around this call.
 */
@Composable
fun HCInstallPromptDialog(
    onInstall: () -> Unit,
    onDismiss: () -> Unit,
   application: WMApplication
) {
    val view = LocalView.current

    // With both flags true, back press and a tap outside both trigger onDismissRequest, which only
    // forwards to onDismiss; the dialog stays on screen until the caller removes it from
    // composition.
    Dialog(
        onDismissRequest = {
            onDismiss()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
    ) {
        // Surface clips its content to the 10 dp rounded shape, giving the card its rounded
        // corners over the dialog's backdrop.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = colorResource(id = R.color.background_theme_color)

            ) {
            Column(modifier = Modifier) {
                // The header's background uses the same 10 dp radius on its top corners, so the
                // primary colour follows the card's rounded top edge instead of showing square
                // corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = colorResource(id = R.color.colorPrimary),
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        )
                        .padding(10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Turning off includeFontPadding drops the extra platform spacing above and
                    // below the glyphs, so the header's height comes from the text and the box's
                    // 10 dp padding.
                    Text(
                        text = stringResource(R.string.health_connect_menuName),
                        color = colorResource(id = R.color.white),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(application.getTypeface(R.font.rounded_bold)),
                        style = TextStyle(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            )
                        )
                    )
                }

                // The 10 dp padding on every side keeps the message and the action row away from
                // the card's edges.
                Column(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp)
                ) {
                    Text(
                        text = stringResource(R.string.str_app_not_installed),
                        color = colorResource(id = R.color.dark_grey_subheader),
                        fontFamily = FontFamily(application.getTypeface(R.font.rounded_medium)),
                        style = TextStyle(
                            letterSpacing = 0.5.sp
                        ),
                        fontSize = 16.sp,
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Arrangement.End pushes both actions to the right, with cancel to the left of
                    // install, and vertical centering lines the plain text up with the 35 dp
                    // button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Because clip comes before clickable, the ripple stays inside the rounded
                        // shape; because padding comes after clickable, the 10 dp side padding is
                        // part of the touch area.
                        Text(
                            text = stringResource(R.string.Cancle),
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable {
                                    // This is the same callback the back press and outside tap
                                    // use, so all three ways out behave the same way.
                                    onDismiss()
                                }
                                .padding(horizontal = 10.dp),
                            color = colorResource(id = R.color.colorPrimary),
                            fontFamily = FontFamily(application.getTypeface(R.font.rounded_medium)),
                            fontSize = 15.sp,
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // Setting contentPadding to zero with a fixed 35 dp height means the inner
                        // text's 10 dp side padding alone sets the button's width. Clicking it
                        // does not call onDismiss, so the caller decides whether the dialog closes
                        // after install.
                        Button(
                            onClick = {
                                onInstall()
                            },
                            modifier = Modifier
                                .height(35.dp),
                            contentPadding = PaddingValues(0.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.colorPrimary),
                            ),
                            shape = RoundedCornerShape(10.dp)
                        ) {
                            // The white label sits on the primary-coloured container set in the
                            // button colours above.
                            Text(
                                text = stringResource(R.string.str_install),
                                color = colorResource(id = R.color.white),
                                fontFamily = FontFamily(application.getTypeface(R.font.rounded_medium)),
                                fontSize = 15.sp,
                                modifier = Modifier.padding(horizontal = 10.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Builds the share action for the multi-layer home. Invoking it with kind 1 renders the given view
 * into a bitmap and writes it as a JPEG into the app cache. It then computes today's progress
 * percentage for the message and hands the image and message to a system share chooser through a
 * FileProvider URI. Any other kind throws when invoked. Failures inside the share are only logged,
 * so the user sees no error.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/**
 * Click actions of the multi-layer home's date and share row, chosen by kind. 1 shares a
 * screenshot of the home view with today's progress message, as the classic home's share button
 * does (HydrateFragment.shareScreenshot).
 */
class ShareClickAction2(
    private val view: View,
    private val activity: Activity,
    private val application: WMApplication,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> shareScreenshot()
            else -> throw IllegalArgumentException("ShareClickAction2 kind $kind")
        }
    }

    private fun shareScreenshot() {
        // Nothing to capture before the view has been laid out.
        if (view.width <= 0 || view.height <= 0) return
        try {
            (activity as? PremiumActions)?.hapticPerform(view)
            // The capture has exactly the view's size in pixels and shows what the view currently
            // draws.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Same file as the classic home, so each share overwrites the previous image.
            val file = File(application.cacheDir, "wm_achievement.jpeg")
            // use closes the stream even when compress throws; the JPEG quality is 90 out of 100.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }

            // Today's total as a whole percent of the goal, e.g. 1500 against 2000 gives 75.
            val goal = ProfileSettingsRepository.getInstance().getEffectiveGoal()
            val total = WaterLogDao.INSTANCE.getTodayWaterLogs().sumOf { it.amount.toDouble() }.toFloat()
            val text = String.format(activity.getString(R.string.social_msg), (total * 100f / goal).roundToInt())

            // The authority must match a FileProvider declared in the manifest. Otherwise
            // getUriForFile throws IllegalArgumentException, which lands in the catch below.
            val uri = FileProvider.getUriForFile(application, application.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                // Lets the app picked in the chooser read the cache file through the URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            activity.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            Log.e("ShareClickAction2", "share failed", e)
        }
    }
}

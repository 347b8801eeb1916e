/*
 * Shows one achievement received as a Serializable "achievement" extra and lets the user share it
 * as an image. onCreate binds the views and chooses between two layouts. An achieved entry gets
 * the active icon, its achieved date, a one-time particle burst and a visible share button. Any
 * other entry gets the inactive icon and a progress percentage, with the share button hidden.
 * Tapping share calls saveShareImage, which renders the laid-out container into the cache file
 * held in filePath. shareAchievement then sends that file through a FileProvider URI, so views
 * must have been measured before the tap.
 */
package com.ralvotia.waterminder.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.Achievements
import dates.DateFormatter
import particles.ParticleAnimator
import ui.FontHelper
import ui.ThemeHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class AchievementDetailActivity : BaseActivity() {
    var tvAchievementTitle: AppCompatTextView? = null
    var tvAchievementSubTitle: AppCompatTextView? = null
    var tvDate: AppCompatTextView? = null
    var btnShare: AppCompatTextView? = null
    var linear_btnShare: LinearLayout? = null
    var achievement: Achievements? = null
    var ivSheild: AppCompatImageView? = null
    var img_close: AppCompatImageView? = null
    var shareLayout: View? = null
    var containerlayout: View? = null
    /**
     * Assigned in onCreate before the share listener is attached, so the share path always finds
     * it set.
     */
    var filePath: File? = null


    private fun onShareClicked() {
        shareAchievement()
    }


    /**
     * The image is written first so the stream extra points at the current file. getUriForFile
     * throws IllegalArgumentException if the authority string has no matching provider entry.
     */
    private fun shareAchievement() {
        saveShareImage()
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        val fileUri = FileProvider.getUriForFile(this, "com.ralvotia.waterminder.provider", filePath!!)
        if (fileUri != null) {
            // Grants the receiving app read access to the content URI; without it the target
            // cannot open the attached JPEG.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,  this.resources.getString(R.string.Earned_another_achievement_WaterMinder_hydrate))
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.resources.getString(R.string.Earned_another_achievement_WaterMinder_hydrate))
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.setType("image/jpeg")
            startActivity(shareIntent)
        }
    }


    /**
     * Dark theme gets black button text; any other theme gets the white colour resource.
     */
    private fun applyButtonTextColor() {
        if (ThemeHelper.isDarkTheme(appdata!!)) {
            btnShare!!.setTextColor(Color.parseColor("#000000"))
        } else {
            btnShare!!.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    private fun applyTypefaces() {
        tvAchievementTitle!!.setTypeface(FontHelper.primaryTypeface(appdata!!))
        tvAchievementSubTitle!!.setTypeface(FontHelper.secondaryTypeface(appdata!!))
        tvDate!!.setTypeface(FontHelper.tertiaryTypeface(appdata!!))
        btnShare!!.setTypeface(FontHelper.primaryTypeface(appdata!!))
    }

    /**
     * Performs haptic feedback, reports RESULT_OK to the caller, and closes with the exit
     * transition.
     */
    fun butDoneAction(v: View) {
        hapticPerform(v)
        setResult(RESULT_OK)
        finishAfterTransition()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievement_detail_activity)
        val app = application as WMApplication

        // The file name is fixed, so each share overwrites the previous image in the cache
        // directory.
        filePath = File(cacheDir, "wm_achievement.jpeg")
        // Clearing the enter transition makes the activity appear without its window animation.
        if (app.isEnterTransitionDisabled()) {
            window.enterTransition = null
        }
        if (intent.hasExtra("achievement")) {
            // When isAndroid13 is true, the typed getSerializableExtra overload is used. Otherwise
            // the untyped one is called and its result is cast.
            achievement = if (app.isAndroid13()) intent.getSerializableExtra(
                "achievement",
                Achievements::class.java
            ) else intent.getSerializableExtra("achievement") as Achievements
        }
        shareLayout = findViewById(R.id.shareLayout)
        containerlayout = findViewById(R.id.container)
        tvAchievementTitle = findViewById<View>(R.id.tvAchievementsTitle) as AppCompatTextView?
        tvAchievementSubTitle =
            findViewById<View>(R.id.tvAchievementsSubTitle) as AppCompatTextView?
        tvDate = findViewById<View>(R.id.tvDate) as AppCompatTextView?
        btnShare = findViewById<View>(R.id.btnShare) as AppCompatTextView?
        linear_btnShare = findViewById<View>(R.id.linear_btnShare) as LinearLayout?
        ivSheild = findViewById<View>(R.id.ivSheild) as AppCompatImageView?
        img_close = findViewById<View>(R.id.img_close) as AppCompatImageView?
        ivSheild!!.setPadding(
            achievement!!.achievementsEnum.iconPadding,
            achievement!!.achievementsEnum.iconPadding,
            achievement!!.achievementsEnum.iconPadding,
            achievement!!.achievementsEnum.iconPadding
        )
        linear_btnShare!!.setBackground(ThemeHelper.buttonBackground(this))
        if (achievement != null) {
            if (achievement!!.get_isAchieved()) {
                ivSheild!!.setImageDrawable(
                    CommonUtils.loadDrawable(
                        achievement!!.achievementsEnum.activeImage,
                        app
                    )
                )
                // Achieved_on is filled with the formatted achieved date. If no date is stored,
                // the current date is used instead. The result may contain markup, so it is parsed
                // as HTML below.
                val achieved_Text = String.format(
                    this.getString(R.string.Achieved_on),
                    DateFormatter.formatDate(achievement!!.get_Achieved_date() ?: Date())
                )
                tvDate!!.setText(Html.fromHtml(achieved_Text, Html.FROM_HTML_MODE_LEGACY))
                // The burst waits for the first global layout so ivSheild has its size and
                // position. The listener removes itself first, so the burst starts only once.
                ivSheild!!.getViewTreeObserver()
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            ivSheild!!.getViewTreeObserver().removeGlobalOnLayoutListener(this)
                            ParticleAnimator(
                                this@AchievementDetailActivity, 80,
                                R.drawable.ic_star_primary, 10000,
                                R.id.background_hook
                            )
                                .setSpeedRange(0.1f, 0.6f)
                                .setScaleRange(0.03f, 0.04f)
                                .setDuration(400, AccelerateInterpolator())
                                .start(ivSheild, 3)
                        }
                    })
                linear_btnShare!!.setVisibility(View.VISIBLE)
            } else {
                // The percent sign is added here. For example, a PartialProgress of 40 inserts "
                // 40%" into str_your_progress.
                val s = resources.getString(R.string.str_your_progress)
                val progressText: String = String.format(
                    s, " " + (achievement!!.get_PartialProgress()).toString() + "%"
                )
                tvDate!!.setText(progressText)
                ivSheild!!.setImageDrawable(
                    CommonUtils.loadDrawable(
                        achievement!!.achievementsEnum.inActiveImage,
                        app
                    )
                )
                // Hiding the button for unachieved entries means only achieved ones can reach the
                // share path.
                linear_btnShare!!.setVisibility(View.GONE)
            }
            tvAchievementTitle!!.setText(achievement!!.achievementsEnum.title)
            tvAchievementSubTitle!!.setText(achievement!!.achievementsEnum.description)
        }
        btnShare!!.setOnClickListener { v ->
            hapticPerform(v)
            onShareClicked()
        }

        // Colour and typefaces are applied after every view has been bound, because both methods
        // dereference the fields with !!.
        applyButtonTextColor()
        applyTypefaces()
    }

    /**
     * Draws the whole container into an ARGB_8888 bitmap of its measured size. It then crops a
     * region starting at x 0 and y shareLayout.top, sized to shareLayout's width and height. For
     * example, a 1080x1920 container with shareLayout at top 300 and height 1000 keeps rows 300 to
     * 1299. shareLayout.top is relative to its own parent. Bitmap.createBitmap throws if the
     * container has not been laid out and its width or height is 0.
     */
    fun saveShareImage() {
        val bm = Bitmap.createBitmap(
            containerlayout!!.width, containerlayout!!.height,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bm)
        containerlayout!!.draw(c)
        val resizedBitmap = Bitmap.createBitmap(
            bm, 0, shareLayout!!.top,
            shareLayout!!.width, shareLayout!!.height
        )

        // Deletes any older file and creates an empty one, so the JPEG never mixes with stale
        // bytes.
        if (filePath!!.exists()) {
            filePath!!.delete()
        }
        filePath!!.createNewFile()
        val fOut: FileOutputStream
        try {
            fOut = FileOutputStream(filePath!!)
            // Compresses as JPEG at quality 90 into the cache file.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // If the stream cannot be opened, the method returns early and skips the flush.
            return
        }
        try {
            fOut.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.glance.appwidget.UnmanagedSessionReceiver
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzahk
import com.google.android.gms.internal.measurement.zzaht
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.io.File
import java.text.NumberFormat
import java.text.ParseException
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONArray

class AppUtil(@JvmField val type: Int) : JsonValueParser, WindowMetricsSource, InsetsListener, TrackOutputSink,
    ValueCallback, OutputTarget, ChangeCallback, ValueObserver, StateListener, zbkf, FlagSupplier {

    /**
     * The parent is not used; this always builds a TYPE_TWENTY_NINE instance.
     */
    constructor(parent: ParentComponent) : this(TYPE_TWENTY_NINE)

    override fun reset() {
    }

    override fun notifyChanged(index: Int, value: Any?) {
    }

    @Throws(JsonReadException::class)
    override fun parse(reader: JsonValueReader, scale: Float): Any {
        return when(type){
            // TYPE_THREE reads a plain float and multiplies it by the scale. Every other type uses
            // readScaled.
            TYPE_THREE -> { JsonParseUtils.readFloat(reader) * scale}
            else -> {  JsonParseUtils.readScaled(reader, scale)}
        }
    }


    override fun computeMetrics(context: Context, densityHelper: DensityHelper): WindowMetricsInfo? {
        // Walk the wrappers up to an Activity or InputMethodService; fall back to the given context
        var uiContext = context
        // The loop stops at the first Activity or InputMethodService. If it reaches a non-wrapper,
        // it falls back to the original context. If a base context is null, it keeps the last
        // wrapper.
        while (true) {
            if (uiContext !is ContextWrapper) {
                uiContext = context
                break
            }
            if (uiContext is Activity || uiContext is InputMethodService) {
                break
            }
            val baseContext = uiContext.baseContext ?: break
            uiContext = baseContext
        }
        if (uiContext is Activity) {
            return computeActivityMetrics(uiContext, densityHelper)
        }
        // The check is made on the unwrapped context, not the one passed in. Anything other than
        // an Activity, an InputMethodService or an Application is rejected, and null is returned
        // if the call returns.
        if (uiContext !is InputMethodService && uiContext !is Application) {
            MultiHandler.throwIllegalArgument("Must provide a UiContext or Application Context")
            return null
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        // For non-Activity contexts the bounds are the full real display size, starting at 0,0.
        display.getRealSize(size)
        val bounds = Rect(0, 0, size.x, size.y)
        return WindowMetricsInfo(bounds, densityHelper.density(context))
    }

    override fun setSeekInfo(seekInfo: SeekInfo) {
        // Seek info is never accepted; every call throws.
        throw UnsupportedOperationException()
    }

    override fun computeActivityMetrics(activity: Activity, densityHelper: DensityHelper): WindowMetricsInfo {
        return WindowMetricsInfo(
            WindowBounds(BoundsProvider.factory.getInstance().computeBounds(activity)),
            densityHelper.density(activity)
        )
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun createTrack(id: Int, trackType: Int): TrackSink {
        throw UnsupportedOperationException()
    }


    override fun zza(): Any {
        // TYPE_TWENTY_EIGHT, TYPE_TWENTY_NINE and every other type not listed fall through to
        // zzaht.zza().
        return when(type){
            TYPE_TWENTY-> zzagy.zzb()
            TYPE_TWENTY_ONE-> {
                MeasurementFlags.all
                zzags.zzt().toInt()
            }
            TYPE_TWENTY_TWO-> {
                MeasurementFlags.all
                zzags.zzU()
            }
            TYPE_TWENTY_THREE-> {
                MeasurementFlags.all
                zzags.zzH()
            }
            TYPE_TWENTY_FOUR-> {
                MeasurementFlags.all
                zzags.zzg()
            }
            TYPE_TWENTY_FIVE-> {
                MeasurementFlags.all
                zzags.zzae()
            }
            TYPE_TWENTY_SIX-> {
                MeasurementFlags.all
                zzags.zzE()
            }
            TYPE_TWENTY_SEVEN-> {
                MeasurementFlags.all
                zzahk.zzc()
            }
            else -> zzaht.zza()
        }
    }

    override fun zba(o:Any?): Any {
        // A value that is not a zboe throws ClassCastException.
        return (o as zboe).zba()
    }


    override fun onApplyInsets(
        view: View, insets: WindowInsetsWrapper, padding: PaddingState
    ): WindowInsetsWrapper {
        // Insets are added onto the padding state that is passed in, so that state is changed as
        // well as the view. Top padding is left as it is.
        var paddingBottomSystemWindowInsets = padding.bottom;
        paddingBottomSystemWindowInsets += insets.getSystemWindowInsetBottom()
        padding.bottom = paddingBottomSystemWindowInsets
        val isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        val paddingLeftSystemWindowInsets = insets.getSystemWindowInsetLeft()
        val paddingRightSystemWindowInsets = insets.getSystemWindowInsetRight()
        // In RTL the start side is on the right. For example, with a left inset of 10 and a right
        // inset of 30, start grows by 30 and end by 10.
        padding.start += if (isRtl) paddingRightSystemWindowInsets else paddingLeftSystemWindowInsets;
        padding.end += if (isRtl) paddingLeftSystemWindowInsets else paddingRightSystemWindowInsets;

        view.setPaddingRelative(
            padding.start,
            padding.top,
            padding.end,
            padding.bottom
        );
        return insets;
    }


    fun updateIndicatorBounds(
        layout: TabLayout,
        startTab: View?,
        endTab: View?,
        fraction: Float,
        drawable: Drawable
    ) {
        val startBounds = tabIndicatorBounds(layout,startTab)
        val endBounds = tabIndicatorBounds(layout,endTab)

        // Only left and right are interpolated; the drawable keeps its own top and bottom. A
        // fraction of 0 gives the start tab's edges and 1 the end tab's. Edges are truncated to
        // Int before interpolating.
        drawable.setBounds(
            InterpolationUtils.lerp(startBounds.left.toInt(), endBounds.left.toInt(), fraction),
            drawable.bounds.top,
            InterpolationUtils.lerp(startBounds.right.toInt(), endBounds.right.toInt(), fraction),
            drawable.bounds.bottom
        )
    }


    suspend fun deleteAccount(application: WMApplication): DeleteAccountResult {
        // A second call made while a deletion is running fails right away instead of running the
        // deletion twice.
        if (isAccountDeleting) {
           return DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_delete_account_failed))
        }

        isAccountDeleting = true
        return try {
            // Remote data is deleted before signing out, because deleteUserData needs the
            // signed-in user. Signing out first would make it return success without deleting
            // anything.
            when (val localDelete = deleteUserData(application)) {
                is DeleteAccountFailure -> {
                    // Returning here still runs the finally block, so isAccountDeleting is reset
                    // on every exit path.
                    return localDelete
                }
                else->{
                    signOutAndResetSync(application)
                    // Cleanup task 2 runs to completion before task 1, both on the IO dispatcher.
                    withContext(Dispatchers.IO, AccountCleanupTask(application, null, 2))
                    withContext(Dispatchers.IO, AccountCleanupTask(application, null, 1))

                    // Mark now as the Health Connect read floor and block grant adoption
                    val preferences = AppPreferences.instance
                    // Health Connect hydration reads are floored at the moment of deletion.
                    preferences.setHCHydrationReadFloor(WaterUtils.fromDate(Date()))
                    preferences.setHCGrantAdoptionBlocked(true)

                    // Send the delete-account message; a failure here doesn't fail the deletion
                    try {
                        // This message is sent only after local cleanup has finished.
                        WearDataSender.sendMessage("/data/delete_account",application)
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
            DeleteAccountSuccess

        } catch (e: Exception) {
            e.toString()
            DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_delete_account_failed))
        } finally {
            isAccountDeleting = false
        }
    }


    /**
     * Deletes the signed-in user's Firestore sub-collections and then the user document.
     */
    suspend fun deleteUserData(application: WMApplication): DeleteAccountResult {
        val currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        // With no signed-in user there is no remote data, so this counts as success and the local
        // cleanup in deleteAccount still runs.
        if(currentUser == null){
            return DeleteAccountSuccess
        }
        if (!WaterUtils.isNetworkAvailable(application)) {
            return DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_network_error))
        }
        return try {
            val firestore1 = SwitchSupplier
            val firestore = firestore1.getFirestore()
            val userRef = firestore1.getUserDocRef()
            if (userRef == null) {
                return DeleteAccountSuccess
            }
            userRef.path

            // Delete the sub-collection of every sync table
            SyncType.entries.forEach {
                TYPE_TWO_INSTANCE.deleteCollectionBatch(
                    firestore = firestore,
                    parentRef = userRef,
                    colllectionPath = it.tableName
                )
            }

            // Delete the user document itself
            userRef.delete().await()

            return DeleteAccountSuccess
        } catch (e: Exception) {
            e.toString()
            return DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_delete_account_failed))
        }

    }

    /**
     * Deletes a Firestore sub-collection in batches of up to 450 documents.
     */
    suspend fun deleteCollectionBatch(
        firestore: FirebaseFirestore,
        parentRef: DocumentReference,
        colllectionPath: String
    ) {
        val collectionRef = parentRef.collection(colllectionPath)

        // Fetch up to 450 documents
        val snapshot: QuerySnapshot =
            collectionRef.limit(450).get().await()

        if (snapshot.isEmpty) return

        val batch = firestore.batch()
        for (document in snapshot.documents) {
            batch.delete(document.reference)
        }

        batch.commit().await()

        // A full batch means there may be more documents left
        if (snapshot.size() >= 450) {
            deleteCollectionBatch(firestore, parentRef, colllectionPath)
        }
    }


    /**
     * Normalizes the value in a bundle. Resets the "_valueToSum" specified in the bundle to a valid double number.
     *
     * @param eventBundle a Bundle with raw event parameters.
     */
    fun normalizeEventBundle(eventBundle: Bundle) {
        // Once CrashShield has disabled this instance, the bundle is left unchanged and not marked
        // codeless.
        if (CrashShield.disabledObjects.contains(this)) return
        try {
            val valueToSum = eventBundle.getString("_valueToSum")
            if (valueToSum != null) {
                var num = 0.0
                try {
                    val pattern =
                        Pattern.compile(
                            "[-+]*\\d+([.,]\\d+)*([.,]\\d+)?",
                            Pattern.MULTILINE
                        )
                    val matcher: Matcher = pattern.matcher(valueToSum)
                    // Only the first number-like run is used. For example, "$1,234.56" yields
                    // "1,234.56", which is then parsed with the current locale, so the separators'
                    // meaning depends on that locale.
                    if (matcher.find()) {
                        val v = matcher.group(0)
                        val format: NumberFormat =
                            NumberFormat.getNumberInstance(Utilities.getCurrentLocale())

                        num = format.parse(v).toDouble()
                    }
                } catch (e: ParseException) {
                    // skip
                }

                // The string is always replaced by a double. If nothing matches or parsing fails,
                // 0.0 is stored.
                eventBundle.putDouble("_valueToSum", num)
            }

            // Mark the event as codeless
            eventBundle.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    /**
     * Signs out of Firebase and clears the Google sync settings; a failed sign-out is ignored.
     */
    suspend fun signOutAndResetSync(application: WMApplication) {
        // A sign-out failure is swallowed, so the sync preferences below are reset either way.
        try {
            FirestoreRepository.signOut(
                FirebaseAuth.getInstance(),
                SignOutAction(application, 1),
                SignOutCallback(1))
        } catch (e: Exception) {
            e.toString()
        }

        val preferences = AppPreferences.instance
        preferences.setGoogleSyncEnabled(false)
        preferences.setFirebaseEmailId("")
        preferences.setIsGoogleSyncError(false)
        preferences.setGoogleSyncErrorMessage("")
    }


    companion object {
        /*
        Whether an account deletion is in progress
         */
        @Volatile
        @JvmField
        var isAccountDeleting: Boolean = false

        private const val TYPE_ZERO = 0
        private const val TYPE_TWO = 2
        private const val TYPE_THREE = 3
        private const val TYPE_FOUR = 4
        private const val TYPE_FIVE = 5
        private const val TYPE_TWENTY = 20
        private const val TYPE_TWENTY_ONE = 21
        private const val TYPE_TWENTY_TWO = 22
        private const val TYPE_TWENTY_THREE = 23
        private const val TYPE_TWENTY_FOUR = 24
        private const val TYPE_TWENTY_FIVE = 25
        private const val TYPE_TWENTY_SIX = 26
        private const val TYPE_TWENTY_SEVEN = 27
        private const val TYPE_TWENTY_EIGHT = 28
        private const val TYPE_TWENTY_NINE = 29

        private const val TAB_MIN_TEXT_WIDTH = 24
        private const val MAX_REPORTS_TO_SEND = 5

        @JvmField val TYPE_ZERO_INSTANCE = AppUtil(TYPE_ZERO)
        @JvmField val TYPE_TWO_INSTANCE = AppUtil(TYPE_TWO)
        @JvmField val TYPE_THREE_INSTANCE = AppUtil(TYPE_THREE)
        @JvmField val TYPE_FOUR_INSTANCE = AppUtil(TYPE_FOUR)
        @JvmField val TYPE_FIVE_INSTANCE = AppUtil(TYPE_FIVE)
        @JvmField val TYPE_TWENTY_INSTANCE = AppUtil(TYPE_TWENTY)
        @JvmField val TYPE_TWENTY_ONE_INSTANCE = AppUtil(TYPE_TWENTY_ONE)
        @JvmField val TYPE_TWENTY_TWO_INSTANCE = AppUtil(TYPE_TWENTY_TWO)
        @JvmField val TYPE_TWENTY_THREE_INSTANCE = AppUtil(TYPE_TWENTY_THREE)
        @JvmField val TYPE_TWENTY_FOUR_INSTANCE = AppUtil(TYPE_TWENTY_FOUR)
        @JvmField val TYPE_TWENTY_FIVE_INSTANCE = AppUtil(TYPE_TWENTY_FIVE)
        @JvmField val TYPE_TWENTY_SIX_INSTANCE = AppUtil(TYPE_TWENTY_SIX)
        @JvmField val TYPE_TWENTY_SEVEN_INSTANCE = AppUtil(TYPE_TWENTY_SEVEN)
        @JvmField val TYPE_TWENTY_EIGHT_INSTANCE = AppUtil(TYPE_TWENTY_EIGHT)


        // Shows a dialog with a positive and a negative button; the positive one runs onComplete
        @JvmStatic
        fun showConstAlertDialog(title:String,msg:String,posButton:String,nevButton:String,context:Activity,onComplete:()->Unit){
            if(AppPreferences.instance.getIsMaterialU()) {
                val builder = AlertDialog.Builder(context,ListUtils2.getDialogTheme())
                // An empty title or message is left off the dialog instead of being shown blank.
                if(title.isNotEmpty()) {
                    builder.setTitle(title)
                }
                if(msg.isNotEmpty()){
                    builder.setMessage(msg)
                }
                builder.setPositiveButton(posButton) { _, _ ->
                    onComplete()
                }
                // A null listener means the negative button only dismisses the dialog.
                builder.setNegativeButton(nevButton, null)
                builder.setCancelable(true)
                builder.show()
            }else{
                val builderMaterialDialog = MaterialDialogBuilder(context, 0)
                if(title.isNotEmpty()) {
                    builderMaterialDialog.setTitleText(title)
                }
                if(msg.isNotEmpty()){
                    builderMaterialDialog.params.message = msg
                }
                builderMaterialDialog.setPositiveButton(posButton){_,_->
                    onComplete()
                }
                builderMaterialDialog.setNegativeButton(nevButton, null)
                builderMaterialDialog.params.cancelable = true
                builderMaterialDialog.create().show()
            }
        }

        // Shows a yes/no dialog whose buttons are set up by DialogBuilder
        @JvmStatic
        fun showYesNoDialog( title:String, msg:String, context:Activity,  onYesClick: OnYesClickListener,isCancelable:Boolean) {
            if(AppPreferences.instance.getIsMaterialU()) {
                val builder = AlertDialog.Builder(context,ListUtils2.getDialogTheme())
                DialogBuilder.setupPopUp(builder, context, onYesClick::OnYesClick)
                if (title.isNotEmpty()) {
                    builder.setTitle(title)
                }
                if (msg.isNotEmpty()) {
                    builder.setMessage(msg)
                }

                builder.setCancelable(isCancelable)
                builder.show()
            }else{
                val materialDialogBuilder = MaterialDialogBuilder(context, 0)
                DialogBuilder.setupPopUp(materialDialogBuilder, context, onYesClick::OnYesClick)
                if (title.isNotEmpty()) {
                    materialDialogBuilder.setTitleText(title)
                }
                if (msg.isNotEmpty()) {
                    materialDialogBuilder.params.message = msg
                }
                materialDialogBuilder.params.cancelable = isCancelable
                materialDialogBuilder.create().show()
            }

        }

        @JvmStatic
        fun tabIndicatorBounds(layout: TabLayout,tabView:View?): RectF {
            if (tabView == null) {
                // A missing tab gives an empty rect at 0,0, so interpolation runs from or to the
                // origin.
                return RectF()
            }

            if (!layout.isTabIndicatorFullWidth && tabView is TabItemView) {
                val itemView = tabView
                val contentWidth = itemView.getContentWidth()
                val contentHeight = itemView.getContentHeight()
                val minWidth =
                    DisplayUtils.dpToPx(itemView.getContext(), TAB_MIN_TEXT_WIDTH).toInt()

                // The indicator is at least TAB_MIN_TEXT_WIDTH dp wide. For example, at density 2
                // the minimum is 48 px, so 40 px of content gives 48. Centred at x=100, that is
                // left 76, right 124. Integer division drops odd pixels.
                val indicatorWidth = if (contentWidth < minWidth) {
                    minWidth
                } else {
                    contentWidth
                }

                val centerX = (itemView.left + itemView.right) / 2
                val centerY = (itemView.top + itemView.bottom) / 2

                val indicatorLeft = centerX - indicatorWidth / 2
                val indicatorTop = centerY - contentHeight / 2
                val indicatorRight = indicatorWidth / 2 + centerX
                val indicatorBottom = centerY + contentHeight / 2

                return RectF(
                    indicatorLeft.toFloat(),
                    indicatorTop.toFloat(),
                    indicatorRight.toFloat(),
                    indicatorBottom.toFloat()
                )
            }

            // Full-width indicators, and views that are not TabItemView, use the whole tab view's
            // bounds.
            return RectF(
                tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat()
            )
        }


        /**
         * Sends up to five valid crash reports from the instrument report directory.
         */
        @JvmStatic
        fun uploadCrashReports(){
            if(Utilities.isReportingDisabled()){
                return
            }
            val reportFiles: Array<File> = InstrumentReports.getInstrumentReportDir()?.listFiles(ReportFileFilter(5)) ?: arrayOf()

            val reports: MutableList<AnalysisLogger> = ArrayList(reportFiles.size)
            for (file in reportFiles) {
                // Every file is loaded before validity is checked; invalid reports are dropped and
                // never sent.
                reports.add(DateProvider.loadReport(file))
            }
            val validReports: MutableList<AnalysisLogger> = ArrayList()
            for (report in reports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }

            val sorted: List<AnalysisLogger> =
                ListUtils.sortedWith(ReportComparator(7), validReports)
            // At most MAX_REPORTS_TO_SEND are sent. For example, with 8 valid reports only the
            // first 5 after sorting go out.
            val limit: Int = (Math.min(sorted.size, MAX_REPORTS_TO_SEND))
            val validReportsArray = JSONArray()
            for (i in 0 until limit) {
                validReportsArray.put(sorted[i])
            }
            InstrumentReports.sendReports(
                "crash_reports",
                validReportsArray,
                ReportsSentCallback(sorted, 1)
            )
        }


        @JvmStatic
        fun assertSessionSlotFree(slot:Int) {
            synchronized(UnmanagedSessionReceiver.a) {
                // An occupied slot throws ClassCastException. The check is made under the lock on
                // UnmanagedSessionReceiver.a.
                if (UnmanagedSessionReceiver.b.get(slot) != null) {
                    throw ClassCastException()
                }
            }
        }


        @JvmStatic
        fun logViewEvent(mapping: EventMapping, rooView:View?, view:View?) {
            // Once CrashShield has disabled AppUtil::class.java, no view events are logged.
            if (CrashShield.disabledObjects.contains(AppUtil::class.java)) return

            try{
                val eventName = mapping.getEventName()
                val bundle = EventParamBuilder.build(mapping, rooView, view)
                TYPE_ZERO_INSTANCE.normalizeEventBundle(bundle)

                // Logging runs on the provider's executor, not the calling thread. The bundle is
                // normalised before it is handed over.
                AppContextProvider.getExecutor().execute(LogEventRunnable(1, eventName, bundle))

            }catch(e:Throwable){
                CrashShield.handleThrowable(AppUtil::class.java, e)
            }
        }
    }
}

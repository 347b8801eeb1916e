package unnamed

import com.ralvotia.waterminder.R
import android.content.Context
import android.content.pm.ShortcutInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import unnamed.AppPreferences
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * One adapter behind many callback interfaces. kind picks the behaviour where a method branches on
 * it. target holds the object each method casts to its expected type, so a mismatched target
 * throws ClassCastException.
 */
class TargetAdapter : g2a, gk6, u08, mr8, m48, yb7, p82, ReceiveCustomerInfoCallback, SyncPurchasesCallback, na1, ux9, l6a, z44, a8 {

    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only the UUID is kept as target, and kind is fixed at 12.
     */
    constructor(uuid: UUID, i: Int, bArr: ByteArray, uuidArr: Array<UUID>) {
        this.kind = 12
        this.target = uuid
    }

    /**
     * target stays null with this constructor.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    /**
     * kind 2, with target wrapping a zeroed IntArray of the given size.
     */
    constructor(size: Int) {
        this.kind = 2
        this.target = j2c.a(IntArray(size))
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // kind chooses target: 10 opens private (mode 0) shared preferences, 17 an empty stack for
        // balance, 24 zn1(8), and anything else an mt0 for addIf.
        when (kind) {
            10 -> {
                val sharedPreferences = tn3.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                this.target = sharedPreferences
            }
            17 -> this.target = ArrayDeque<oz0>()
            24 -> this.target = zn1(8)
            else -> this.target = mt0()
        }
    }

    /**
     * kind 21: copies the ShortcutInfo fields into an mp9 held as target.
     */
    constructor(context: Context, shortcutInfo: ShortcutInfo) {
        this.kind = 21
        val mpVar = mp9()
        this.target = mpVar
        mpVar.a = context
        mpVar.b = shortcutInfo.id
        mpVar.c = shortcutInfo.`package`
        val intents = shortcutInfo.intents
        // Kept as a separate array, so later writes to the source array do not reach mpVar.d.
        mpVar.d = Arrays.copyOf(intents, intents.size)
        mpVar.e = shortcutInfo.activity
        mpVar.f = shortcutInfo.shortLabel
        mpVar.g = shortcutInfo.longLabel
        mpVar.h = shortcutInfo.disabledMessage
        mpVar.q = shortcutInfo.disabledReason
        mpVar.k = shortcutInfo.categories
        val extras = shortcutInfo.extras
        var locus: t16? = null
        val dsVarArr: Array<ds7?>?
        if (extras != null && extras.containsKey("extraPersonCount")) {
            val count = extras.getInt("extraPersonCount")
            dsVarArr = arrayOfNulls<ds7>(count)
            for (i2 in 0 until count) {
                // Bundle keys are 1-based, so index 0 reads extraPerson_1. A missing bundle throws
                // at the non-null assertion.
                val i3 = i2 + 1
                val persistableBundle = extras.getPersistableBundle("extraPerson_$i3")!!
                val string = persistableBundle.getString("name")
                val string2 = persistableBundle.getString("uri")
                val string3 = persistableBundle.getString("key")
                val z = persistableBundle.getBoolean("isBot")
                val z2 = persistableBundle.getBoolean("isImportant")
                val dsVar = ds7()
                dsVar.a = string
                dsVar.b = string2
                dsVar.c = string3
                dsVar.d = z
                dsVar.e = z2
                dsVarArr[i2] = dsVar
            }
        } else {
            dsVarArr = null
        }
        mpVar.j = dsVarArr
        (this.target as mp9).p = shortcutInfo.userHandle
        (this.target as mp9).o = shortcutInfo.lastChangedTimestamp
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            hi9.m(shortcutInfo)
        }
        shortcutInfo.isDynamic()
        shortcutInfo.isPinned()
        shortcutInfo.isDeclaredInManifest()
        shortcutInfo.isImmutable()
        shortcutInfo.isEnabled()
        shortcutInfo.hasKeyFieldsOnly()
        val mpVar2 = this.target as mp9
        // From API 29 the locus id comes from ShortcutInfo, and an empty id throws. Before that it
        // comes from the extraLocusId extra. With neither, locus stays null.
        if (sdk >= 29) {
            if (shortcutInfo.locusId != null) {
                val locusId = shortcutInfo.locusId
                d35.i(locusId, "locusId cannot be null")
                val id = k10.d(locusId)
                if (TextUtils.isEmpty(id)) {
                    z40.j("id cannot be empty")
                    throw NullPointerException()
                }
                locus = t16(id)
            }
        } else {
            val extras1 = shortcutInfo.extras
            if (extras1 != null) {
                val string = extras1.getString("extraLocusId")
                if (string != null) {
                    locus = t16(string)
                }
            }
        }
        mpVar2.l = locus
        (this.target as mp9).m = shortcutInfo.rank
        (this.target as mp9).n = shortcutInfo.extras
    }

    private fun ignoreError(th: Throwable) {
    }

    override fun a() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps an install result code to its name and passes the code on to the receiver. Code 9 and
     * unknown codes log an empty message.
     */
    override fun b(i: Int, obj: Any?) {
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with obj as the cause, so obj must be a Throwable
        // or null for them.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (this.target as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * kind 25 ignores the error. Otherwise this releases the pending entries of this session and
     * of every session ordered before it, then drops it from the repository.
     */
    override fun c(th: Throwable) {
        when (kind) {
            25 -> return
            else -> {
                val pbaVar = this.target as pba
                val qbaVar = pbaVar as qba
                synchronized(qbaVar.a) {
                    val list = qbaVar.j
                    if (list != null) {
                        for (element in list) {
                            (element as tw2).b()
                        }
                        // Cleared under the lock, so a repeated call finds nothing left to
                        // release.
                        qbaVar.j = null
                    }
                }
                qbaVar.t.b()
                val repository = pbaVar.b
                for (session in repository.getSessionsInOrder()) {
                    if (session === pbaVar) {
                        // Sessions ordered after this one are left untouched.
                        break
                    }
                    val other = session as qba
                    synchronized(other.a) {
                        val list = other.j
                        if (list != null) {
                            for (element in list) {
                                (element as tw2).b()
                            }
                            other.j = null
                        }
                    }
                    other.t.b()
                }
                // Removal takes the repository lock, which is separate from the per-session locks
                // above.
                synchronized(repository.b) {
                    repository.e.remove(pbaVar)
                }
                return
            }
        }
    }

    override fun d(obj: Any?) {
        (this.target as w42).accept(obj)
    }

    override fun e(o82Var: o82): Any? {
        return (this.target as c44).invoke(o82Var)
    }

    /**
     * Must run on the main thread. From any other thread it reposts itself to the main executor
     * with the same request and returns.
     */
    override fun f(w9aVar: w9a) {
        val h18Var = this.target as h18
        val child = h18Var.c
        if (!dla.b()) {
            h18Var.context.mainExecutor.execute(wi6(9, this, w9aVar))
            return
        }
        k46.a("PreviewView", "Surface requested by Preview.")
        val camera = w9aVar.camera
        h18Var.w = camera.cameraInfoInternal
        h18Var.v.setSensorRect(camera.cameraControlInternal.sensorRect)
        w9aVar.b(h18Var.context.mainExecutor, pb1(this, camera, w9aVar, 12))
        val i18Var = h18Var.b
        val mode = h18Var.a
        // An existing aaa is kept only when h18.b is false for this request. Otherwise a new
        // implementation is built: uja when h18.b is true, aaa when false.
        if (i18Var !is aaa || h18.b(w9aVar, mode)) {
            val useSurfaceView = h18.b(w9aVar, h18Var.a)
            val d1 = h18Var.d
            val implementation: i18
            if (useSurfaceView) {
                val ujaVar = uja(h18Var, d1)
                implementation = ujaVar
                ujaVar.i = false
                ujaVar.k = AtomicReference()
            } else {
                implementation = aaa(h18Var, d1)
            }
            h18Var.b = implementation
        }
        val cameraInfoInternal = camera.cameraInfoInternal
        val liveState = h18Var.f
        val i18Var3 = h18Var.b
        val a18Var = a18(0)
        a18Var.a = false
        a18Var.b = cameraInfoInternal
        a18Var.c = liveState
        a18Var.e = i18Var3
        synchronized(a18Var) {
            a18Var.d = liveState.value as g18
        }
        // Replaces any a18 left from an earlier request.
        h18Var.u.set(a18Var)
        camera.cameraState.b(h18Var.context.mainExecutor, a18Var)
        h18Var.b.c(w9aVar, pb1(this, a18Var, camera, 13))
        // Adds the child only once, so repeated requests do not add it twice.
        if (h18Var.indexOfChild(child) == -1) {
            h18Var.addView(child)
        }
    }

    override fun g(ik6Var: ik6) {
    }

    /**
     * Returns false and leaves the view unchanged when behavior.v rejects it. Otherwise it slides
     * the view one full width aside and hides it.
     */
    override fun h(view: View): Boolean {
        val behavior = this.target as SwipeDismissBehavior<View>
        var z = false
        if (!behavior.v(view)) {
            return false
        }
        // Layout direction 1 is right-to-left.
        if (view.layoutDirection == 1) {
            z = true
        }
        val i = behavior.g
        // Moves left when g is 0 in right-to-left or g is 1 in left-to-right, otherwise right. For
        // example, width 300 with g 0 in left-to-right gives +300.
        view.offsetLeftAndRight(if ((i == 0 && z) || (i == 1 && !z)) -view.width else view.width)
        view.alpha = 0.0f
        val listener = behavior.b
        if (listener != null) {
            (listener as mxb).z(view)
        }
        return true
    }

    /**
     * Items map to pager pages 0 to 3. The position is saved before the pager moves because the
     * checks below read it back from preferences. This always returns false.
     */
    override fun i(ik6Var: ik6, menuItem: MenuItem): Boolean {
        val selectedListener = (this.target as BottomNavigationView).e
        if (selectedListener != null) {
            val activity: MainActivity = (selectedListener as MainNavigationListener).activity
            activity.onNavigationChanged(true)
            val itemId = menuItem.itemId
            if (itemId == R.id.navigation_hydrate) {
                AppPreferences.instance.setNavigationPosition(0)
                activity.viewPager!!.u(0, false)
            } else if (itemId == R.id.navigation_history) {
                AppPreferences.instance.setNavigationPosition(1)
                activity.viewPager!!.u(1, false)
            } else if (itemId == R.id.navigation_tips) {
                AppPreferences.instance.setNavigationPosition(2)
                activity.viewPager!!.u(2, false)
            } else if (itemId == R.id.navigation_settings) {
                AppPreferences.instance.setNavigationPosition(3)
                activity.viewPager!!.u(3, false)
            }
            val mainViewModel = activity.viewModel
            if (mainViewModel != null) {
                val isHydrate = AppPreferences.instance.getNavigationPosition() == 0
                mainViewModel.isHydrateSelected.value = isHydrate
            }
            // On page 0 a pending main refresh takes priority: the flag is cleared, the task is
            // posted to the decor view, and the per-fragment refresh below is skipped.
            if (AppPreferences.instance.getNavigationPosition() == 0) {
                val refreshState = RefreshState.instance
                if (refreshState.getIsMainActivityRefresh()) {
                    refreshState.setIsMainActivityRefresh(false)
                    activity.window.decorView.post(MainActivityTask(activity, 2))
                    return false
                }
            }
            val pager = activity.viewPager
            if (pager != null) {
                val adapter = activity.pagerAdapter
                if (adapter != null) {
                    // Refreshes whichever fragment the pager currently shows.
                    val fragment = adapter.e(pager.currentItem)
                    if (fragment is HydrateFragment) {
                        val viewModel = activity.viewModel
                        if (viewModel != null) {
                            viewModel.dailyProgress.value = DataManager.Companion.getInstance().getDailyProgress()
                        }
                        if (fragment.binding != null) {
                            HydrateRefresher.refresh(fragment.hydrateBottomViewModel, null, 6)
                            return false
                        }
                    } else if (fragment is ContentFragment) {
                        val viewModel = activity.viewModel
                        if (viewModel != null) {
                            viewModel.dailyProgress.value = DataManager.Companion.getInstance().getDailyProgress()
                        }
                        fragment.reload()
                        val contentViewModel = fragment.viewModel
                        if (contentViewModel != null) {
                            sx.C(px0.r(contentViewModel), null, null, CoroutineBlock(contentViewModel, null, 7), 3)
                        }
                        val contentViewModel2 = fragment.viewModel
                        if (contentViewModel2 != null) {
                            sx.C(px0.r(contentViewModel2), null, null, ContentViewModelBlock(contentViewModel2, null, 1), 3)
                            return false
                        }
                    } else if (fragment is HistoryFragment) {
                        // With the broadcast flag set, the history refresh goes through a
                        // broadcast instead of a direct call.
                        if (AppPreferences.useHistoryBroadcast) {
                            BroadcastHelper.send("refresh_history_data", l06.e(activity))
                            return false
                        }
                        HistoryFragment.refreshData(fragment, 2)
                        return false
                    } else if (fragment is SectionFragment) {
                        val sectionViewModel = fragment.viewModel
                        if (sectionViewModel != null) {
                            sectionViewModel.refresh()
                            sx.C(px0.r(sectionViewModel), null, null, SectionViewModelBlock(sectionViewModel, null, 1), 3)
                            if (sectionViewModel.hasLoaded) {
                                sectionViewModel.hasLoaded = true
                                sx.C(px0.r(sectionViewModel), null, null, SectionViewModelBlock(sectionViewModel, null, 0), 3)
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    override fun j(ptVar: pt0, charSequence: CharSequence): Iterator<Any?> {
        return sx9(this, ptVar, charSequence, 0)
    }

    /**
     * target must be the mt0 made by the default branch of the byte constructor.
     */
    fun addIf(flag: Int, condition: Boolean) {
        val builder = this.target as mt0
        if (condition) {
            builder.a(flag)
        }
    }

    /**
     * Suspends until flow.collect returns. The result is always null.
     */
    suspend fun collect(collector: cf1): Any? {
        val flow = this.target as wz9
        flow.collect(collector)
        es2.a()
        return null
    }

    /**
     * Pushes byteString onto the stack in target, merging smaller stack entries according to the
     * b29.w thresholds.
     */
    fun balance(byteString: oz0) {
        // b29 nodes failing l() are split into their two halves first. Other types failing l() are
        // reported and not pushed.
        if (!byteString.l()) {
            if (byteString is b29) {
                balance(byteString.e)
                balance(byteString.f)
                return
            }
            qn3.i(byteString.javaClass, "Has a new type of ByteString been created? Found ")
            return
        }
        val size = byteString.size()
        var binarySearch = Arrays.binarySearch(b29.w, size)
        if (binarySearch < 0) {
            // A miss returns -(p+1) for insertion point p, and this turns it into p-1, the last
            // entry below size. For example, -4 gives 2.
            binarySearch = (-(binarySearch + 1)) - 1
        }
        val v = b29.v(binarySearch + 1)
        val arrayDeque = this.target as ArrayDeque<oz0>
        // A top entry at or above the next threshold is left alone, so the new piece is simply
        // pushed.
        if (arrayDeque.isEmpty() || arrayDeque.peek().size() >= v) {
            arrayDeque.push(byteString)
            return
        }
        val v2 = b29.v(binarySearch)
        var left: oz0 = arrayDeque.pop()
        // Popped entries hold earlier bytes, so they go on the left to keep byte order.
        while (!arrayDeque.isEmpty() && arrayDeque.peek().size() < v2) {
            left = b29(arrayDeque.pop(), left)
        }
        var rope = b29(left, byteString)
        // Keeps folding lower entries into the growing rope while the top is below the threshold
        // looked up from rope.d.
        while (!arrayDeque.isEmpty()) {
            val depth = rope.d
            var binarySearch3 = Arrays.binarySearch(b29.w, depth)
            if (binarySearch3 < 0) {
                binarySearch3 = (-(binarySearch3 + 1)) - 1
            }
            val v3 = b29.v(binarySearch3 + 1)
            if (arrayDeque.peek().size() >= v3) {
                break
            }
            rope = b29(arrayDeque.pop(), rope)
        }
        arrayDeque.push(rope)
    }

    /**
     * One-shot: returns the stream once and null on every later call.
     */
    override fun next(): InputStream? {
        val inputStream = this.target as InputStream?
        this.target = null
        return inputStream
    }

    /**
     * Only settings_version 3 has a matching transform. Any other version is logged and falls back
     * to yh9(8). A missing settings_version throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject): fk9 {
        val transform: fl9
        val i = jsonObject.getInt("settings_version")
        if (i != 3) {
            j46.getLogger().c("Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null)
            transform = yh9(8)
        } else {
            transform = bl4(15)
        }
        return transform.b(this.target as dca, jsonObject)
    }

    override fun onCancel() {
        (this.target as cx9).a()
    }

    /**
     * kind 15 reports the failure to the listener as null. Otherwise the initial sync is marked
     * Unavailable.
     */
    override fun onError(error: PurchasesError) {
        when (kind) {
            15 -> {
                (this.target as CustomerInfoListener).invoke(null)
                return
            }
            else -> {
                val preferences = AppPreferences.instance
                val message = error.message
                val revenueCatManager = this.target as RevenueCatManager
                (revenueCatManager.initialSyncCompleted as xu1).E(SyncStatus.Unavailable)
                return
            }
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        (this.target as CustomerInfoListener).invoke(customerInfo)
    }

    /**
     * Entitlements are updated before the sync is marked Success.
     */
    override fun onSuccess(customerInfo: CustomerInfo) {
        val revenueCatManager = this.target as RevenueCatManager
        RevenueCatManager.updateEntitlements(customerInfo)
        (revenueCatManager.initialSyncCompleted as xu1).E(SyncStatus.Success)
    }

    /**
     * Only kind 25 acts on success.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            25 -> {
                (this.target as x8a).run()
                return
            }
            else -> return
        }
    }

    override fun onError(th: Throwable) {
        k46.c("ObserverToConsumerAdapter", "Unexpected error in Observable", th)
    }

    /**
     * The path is / plus the full method name, so pkg.Svc/Get becomes /pkg.Svc/Get. A payload is
     * appended as an encoded query string and sets stream.o. The header write runs under
     * stream.l.L.
     */
    fun writeHeaders(metadata: po6, payload: ByteArray?) {
        jr7.c()
        val stream = this.target as jd7
        var path = "/" + stream.h.fullMethodName
        if (payload != null) {
            stream.o = true
            path = path + "?" + nl0.a.c(payload)
        }
        synchronized(stream.l.L) {
            id7.k(stream.l, metadata, path)
        }
    }
}

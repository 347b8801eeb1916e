/*
 * installInfo is built on first access by reading the package's firstInstallTime once; later reads
 * return the same cached object.
 */
package unnamed

import android.os.Build
import android.content.pm.PackageManager
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.Date

/**
 * App-wide facts read once from the system.
 */
object AppGlobals {
    /**
     * When the app was first installed, and the cutoff PurchaseManager compares it with before
     * resetting premium-only settings of a lapsed purchase. The cutoff date is not in the recovered
     * sources; until it is known it is the epoch, so every install counts and the reset stays in
     * force.
     */
    class InstallInfo(val installDate: Date, val compareDate: Date)

    val installInfo: InstallInfo by lazy {
        val app = WMApplication.getInstatnce()
        /**
         * API 33 added the PackageInfoFlags overload and deprecated the int-flags one, so the
         * branch picks the call that fits the running release.
         */
        val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            app.packageManager.getPackageInfo(app.packageName, 0)
        }
        InstallInfo(Date(packageInfo.firstInstallTime), Date(0))
    }
}

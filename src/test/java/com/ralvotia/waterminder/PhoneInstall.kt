/*
 * Reproduces the steps a phone takes between install and the app's first run, which Robolectric
 * leaves out. grantInstallPermissions and installProviders must come before anything creates the
 * lazily loaded application. connectInternet marks the active network as validated. installApp
 * chains these with paused frames, a fresh Compose dispatcher and a finished tutorial flag.
 */
package com.ralvotia.waterminder

import android.Manifest
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.lang.reflect.Modifier
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of a start: a phone grants the manifest's normal permissions (INTERNET, which
 * the billing library checks in Application.onCreate) at install, before the app first runs.
 * Robolectric grants none, so tests that start the app make it lazily (@LazyApplication) and call
 * this first. A phone also creates the manifest's content providers (androidx.startup, which
 * initializes WorkManager) before the app's components run; Robolectric makes none.
 */
object PhoneInstall {
    fun grantInstallPermissions() {
        // grantPermissions is reached by reflection because it cannot be called directly, and it
        // is looked up by its single String-array parameter.
        val grant = ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java)
        grant.isAccessible = true
        // The permission array is passed as one argument, not spread, matching the one String[]
        // parameter.
        grant.invoke(
            shadowOf(InstrumentationRegistry.getInstrumentation()),
            arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE)
        )
    }

    fun installProviders() {
        // Asking for the context creates the lazily loaded application if no earlier call has.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Each start is a new process on a phone: ML Kit's context, a static its init provider
        // sets once, starts unset (tests of one class share a JVM).
        MlKitContext::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == MlKitContext::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // A package that declares no providers returns here without creating any.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers ?: return
        for (info in providers) {
            // The test WorkManager is set up in the same iteration, just before the initialization
            // provider itself is created.
            if (info.name == InitializationProvider::class.java.name) {
                // WorkManager, which it initializes, on the test helper's synchronous
                // executor (its own threads never let the paused main looper settle); the
                // provider's WorkManagerInitializer then keeps it, its process lifecycle runs.
                WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            }
            // Each provider is created with its ProviderInfo, in the order the package info lists
            // them.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    /** A phone online: its active network has validated internet (Robolectric's is not validated). */
    fun connectInternet() {
        val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A new capability set that holds only the internet and validated capabilities.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Only the active network gets the capabilities.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * The app installed and past its tutorial, with the main looper's frames paused and Compose's
     * main dispatcher fresh: the common start of the screen tests.
     */
    fun installApp() {
        // Permissions first, since creating the application checks INTERNET.
        grantInstallPermissions()
        installProviders()
        // With frames paused, Choreographer callbacks run only when a test advances the main
        // looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch.reset()
        // Creates the application here, after permissions and providers are in place.
        ApplicationProvider.getApplicationContext<com.ralvotia.waterminder.common.util.WMApplication>()
        // commit writes synchronously, so the flag is stored before any activity reads it.
        unnamed.AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }
}

/*
 * Shared base for the watch screens. It sets up ambient-mode support, tracks which paired device
 * offers the companion capability, and asks for the notification permission. onCreate must run
 * first, because it sets the application, configuration and permission launcher that the other
 * methods read. Capability results come from the one-off query in fetchCapabilityNodes, or from
 * onCapabilityChanged while addDataListener is in effect; both pass the node set through
 * pickNearestNode, which also updates the application's phone-reachability flag. Round-screen
 * padding is computed from the stored screen size, so readScreenSize must run before
 * applyRoundPadding. Two layout callbacks shrink list rows the farther they sit from the vertical
 * center.
 */
package com.ralvotia.waterminder.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.ambient.AmbientModeSupport;
import androidx.wear.widget.WearableLinearLayoutManager;

import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import helpers.AppDataHelper;

import java.util.Locale;
import java.util.Set;

public class BaseActivity extends FragmentActivity implements AmbientModeSupport.AmbientCallbackProvider, CapabilityClient.OnCapabilityChangedListener {
    /**
     * The same capability name is used by the query, addDataListener and removeDataListener, so
     * listener callbacks match the query.
     */
    private final String capabilityName = "verify_remote_example_phone_app";
    /**
     * Holds the latest node chosen by pickNearestNode; it is null until a capability result
     * arrives, and stays null when no node is reported.
     */
    private Node connectedNode;
    private WMApplication application;
    private Configuration configuration;
    private AmbientModeSupport.AmbientController ambientController;
    /**
     * Zero until readScreenSize runs; RoundPaddingListener divides these values to get its
     * padding.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Registered in onCreate, before the activity starts, as the activity result API requires;
     * PermissionRequestRunnable launches it.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    private boolean hasNotificationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    // Returns the first nearby node (or the last one seen) and records whether the phone app is reachable.
    public Node pickNearestNode(Set<? extends Node> nodes) {
        Node bestNode = null;

        // With no nodes, the phone is marked unreachable and null is returned. Otherwise each far
        // node sets the flag to true, until a nearby one sets it to false and ends the loop. For
        // example, nodes [far A, near B] return B with the flag false, and [far A, far C] return C
        // with the flag true.
        if (!nodes.isEmpty()) {
           for (Node  node:nodes) {
               bestNode = node;
               if (node.isNearby()) {
                   application.setPhoneAppUnreachable(false);
                   return bestNode;
               } else {
                   application.setPhoneAppUnreachable(true);
               }
           }
        } else {
            application.setPhoneAppUnreachable(true);
        }
        return bestNode;
    }

    public boolean isPermissionPromptAllowed() {
        return !application.isPermissionPromptBlocked();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        application = WMApplication.Companion.getInstance();
        configuration = getResources().getConfiguration();
        ambientController = AmbientModeSupport.attach(this);
        // The query is asynchronous, so connectedNode is still unset when onCreate returns.
        fetchCapabilityNodes();
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // the result is not used
                });
    }

    public void fetchCapabilityNodes() {
        Task<CapabilityInfo> capabilityTask = Wearable.getCapabilityClient(this).getCapability(capabilityName,
                0
        );
        // A failed task leaves connectedNode and the reachability flag as they were.
        capabilityTask.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                CapabilityInfo capabilityInfo = task.getResult();
                connectedNode = pickNearestNode(capabilityInfo.getNodes());
            }
        });
    }

    public final void applyRoundPadding(final ViewGroup mainView) {
        // Screens that are not round keep their layout padding untouched.
        if (configuration.isScreenRound()) {
            mainView.getViewTreeObserver().addOnPreDrawListener(
                new RoundPaddingListener(mainView, this));
        }
    }

    public final void unregisterAppData() {
        // The application is null only before onCreate has run, and then there is nothing to
        // unregister.
        if (application != null) {
            AppDataHelper.Companion.unregister(application);
        }
    }

    public final void requestNotificationPermissionIfNeeded(WMApplication appData) {
        // Asks at most once per stored flag: only on API 33 or later, only while the permission is
        // missing, and only if the application has not recorded an earlier request.
        if (isApi33OrLater() && !hasNotificationPermission()) {
            if(!appData.isNotificationPermissionRequested()) {
                AppEventTracker tracker = AppEventTracker.INSTANCE;
                // Posted to the main looper to run 800 ms later. The runnable sets the requested
                // flag before launching, so calls after it has run do nothing, but calls within
                // those 800 ms still see the flag unset.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new PermissionRequestRunnable(appData, this), 800L);
            }
        }
    }

    public final void addDataListener() {
        // Pair with removeDataListener; while registered, each capability change reruns
        // pickNearestNode through onCapabilityChanged.
        Wearable.getCapabilityClient(this).addListener(this, capabilityName);
    }

    public final void removeDataListener() {
        Wearable.getCapabilityClient(this).removeListener(this, capabilityName);
    }

    /** Reads the screen size, for the round-screen padding of applyInsets. */
    public final void setupScreen() {
        readScreenSize();
    }

    /** Pads the view on round screens (see applyRoundPadding). */
    public final void applyInsets(ViewGroup view) {
        applyRoundPadding(view);
    }

    /** A settings screen: its content padded on round screens. */
    public final void setupSettingScreen() {
        setupScreen();
        // android.R.id.content is the activity's content frame, so the padding lands around the
        // whole layout set by setContentView.
        applyInsets((ViewGroup) findViewById(android.R.id.content));
    }

    /** A settings screen going to the background drops the app data listener. */
    public final void pauseSettingScreen() {
        unregisterAppData();
    }

    /** Reminders cannot reach the user while the app's notifications are off. */
    public final boolean isReminderBlocked() {
        // Checks the app-wide notification switch, which is separate from the POST_NOTIFICATIONS
        // grant tested in hasNotificationPermission.
        return !NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    /**
     * getConfiguration2, getScreenConfiguration and getConfig all return the configuration stored
     * in onCreate; it is null before then.
     */
    public final Configuration getConfiguration2() {
        return configuration;
    }

    /** The same configuration, as the list screens name it. */
    public final Configuration getScreenConfiguration() {
        return configuration;
    }

    public final Configuration getConfig() {
        return configuration;
    }

    @Override
    public AmbientModeSupport.AmbientCallback getAmbientCallback() {
        // Builds a new callback object on each call; that object only forwards to the superclass.
        return new AmbientCallbackImpl();
    }

    public final int dimColor(int originalColor) {
        // Blends 80% toward black, alpha included. For example, opaque white 0xFFFFFFFF gives
        // 0xFF333333, since 255 × 0.2 = 51 per color channel while alpha stays 255.
        return ColorUtils.blendARGB(originalColor, Color.BLACK, 0.8f);
    }

    public final boolean is24HourFormat() {
        return DateFormat.is24HourFormat(this);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        // Runs only while the registration made by addDataListener is active.
        connectedNode = pickNearestNode(capabilityInfo.getNodes());
        isPermissionPromptAllowed();
    }

    public final void readScreenSize() {
        // Uses the system-wide display metrics rather than this activity's own resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public final void hapticPerform(View view) {
        view.performHapticFeedback(1, 1);
    }

    // Maps a color to its canonical palette value; unknown colors fall back to the default blue.
    public final String normalizeColor(String colorCode) {
        // Lowercasing with Locale.ROOT makes matching case-insensitive: "#FF8400" becomes
        // "#ff8400", which maps to "#ff8300". Only "e8a624" is accepted without the leading #;
        // other unprefixed or unlisted codes return the default. A null argument throws here.
        String color = colorCode.toLowerCase(Locale.ROOT);
        return switch (color) {
            case "#e8a624", "e8a624", "#e0a811", "#e8a626" -> "#e8a624";
            case "#ff8300", "#ff8400" -> "#ff8300";
            case "#bebebe" -> "#bebebe";
            case "#542fcb" -> "#542fcb";
            case "#9d966f" -> "#9d966f";
            case "#e9dd02" -> "#e9dd02";
            case "#909090" -> "#909090";
            case "#ea2c92" -> "#ea2c92";
            case "#261605", "#271705" -> "#261605";
            case "#4ea84b", "#4fa84b" -> "#4ea84b";
            case "#0fb0d8", "#0eb0d8" -> "#0eb0d8";
            case "#b60607", "#b60808" -> "#b60607";
            case "#0ad835", "#0fd835" -> "#0ad835";
            case "#a7bbc0", "#a8bac0" -> "#a7bbc0";
            case "#800080" -> "#800080";
            case "#5d3d31" -> "#5d3d31";
            case "#a6714d", "#a6714e" -> "#a6714d";
            case "#a25400" -> "#a25400";
            case "#483421", "#483521" -> "#483421";
            default -> "#3498db";
        };
    }

    public final boolean isApi33OrLater() {
        // TIRAMISU is API level 33, the first release with the POST_NOTIFICATIONS runtime
        // permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    private static final class AmbientCallbackImpl extends AmbientModeSupport.AmbientCallback {
        @Override
        public void onEnterAmbient(Bundle bundle) {
            super.onEnterAmbient(bundle);
        }

        @Override
        public void onExitAmbient() {
            super.onExitAmbient();
        }
    }

    public final ActivityResultLauncher<String> getPermissionLauncher() {
        return permissionLauncher;
    }

    /**
     * Scales each row by a cosine of its distance from the list's vertical center. Example: a 100
     * px row at y = 0 in a 400 px list has center offset 0.125, distance 0.375 and scale cos(0.375
     * × 0.7π) ≈ 0.68. A row placed at y = 150 has its center at 0.5, so it gets distance 0 and
     * scale 1.
     */
    public static final class RoundItemScaler extends WearableLinearLayoutManager.LayoutCallback {

        @Override
        public void onLayoutFinished(View child, RecyclerView parent) {
            // Any exception is swallowed, and the child keeps the scale it had before.
            try {
                float centerOffset = ((float)child.getHeight() / 2.0f) / (float)parent.getHeight();
                float yRelativeToCenterOffset = (child.getY() / parent.getHeight()) + centerOffset;
                float progressToCenter = Math.abs(0.5f - yRelativeToCenterOffset);
                // Capping the distance keeps the smallest scale at cos(0.65 × 0.7π) ≈ 0.14.
                float maxProgressToCenter = 0.650f;
                progressToCenter = Math.min(
                        progressToCenter, maxProgressToCenter);
                float scale =(float) Math.cos(
                        progressToCenter * (Math.PI) * 0.7f);
                child.setScaleX(scale);
                child.setScaleY(scale);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Applies the same cosine curve and 0.65 cap as RoundItemScaler; HomeScreenActivity picks one
     * of the two by screen shape.
     */
    public static final class RectItemScaler extends WearableLinearLayoutManager.LayoutCallback {

        @Override
        public void onLayoutFinished(View child, RecyclerView parent) {
            try {
            float centerOffset = ((float) child.getHeight() / 2.0f) / (float) parent.getHeight() ;
            float yRelativeToCenterOffset = (child.getY() / parent.getHeight()) + centerOffset;
            float progressToCenter = Math.abs(0.5f - yRelativeToCenterOffset);
            float maxProgressToCenter = 0.650f;
            progressToCenter = Math.min(
                    progressToCenter, maxProgressToCenter);
            float scale = (float) Math.cos(
                    progressToCenter * (Math.PI) * 0.7f
            );
            child.setScaleX(scale);
            child.setScaleY(scale);
            } catch (Exception ignored) {
            }
        }
    }
}

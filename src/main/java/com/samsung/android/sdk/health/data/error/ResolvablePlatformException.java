/*
 * HealthDataException that can act on its own error code. resolve sends the user from a given
 * Activity to one of three places for one fixed target package: a store page, the system
 * app-details screen, or its launcher entry. The choice depends on the code and, for store links,
 * on the hasResolution flag. The cause is always null.
 */
package com.samsung.android.sdk.health.data.error;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResolvablePlatformException extends HealthDataException {
    public static final Companion Companion = new Companion(null);
    public final boolean hasResolution;

    public ResolvablePlatformException(Integer errorCode, String errorMessage, boolean hasResolution) {
        // Mask 4 makes the parent drop the cause, so these exceptions never carry one.
        super(errorCode, errorMessage, null, 4, null);
        this.hasResolution = hasResolution;
    }

    public final boolean getHasResolution() {
        return this.hasResolution;
    }

    public final void resolve(Activity activity) {
        Uri uri;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Integer errorCode = getErrorCode();
        // Codes 3000 and 3001 open a store page, but only when hasResolution is true. Otherwise
        // the method returns without starting anything.
        if ((errorCode != null && errorCode.intValue() == 3000) || (errorCode != null && errorCode.intValue() == 3001)) {
            if (this.hasResolution) {
                Context baseContext = activity.getBaseContext();
                PackageManager packageManager = baseContext.getPackageManager();
                try {
                    boolean samsungAppsEnabled = packageManager.getPackageInfo("com.sec.android.app.samsungapps", 0).applicationInfo.enabled;
                    if (!samsungAppsEnabled) {
                        uri = Uri.parse("market://details?id=com.sec.android.app.shealth");
                    } else {
                        uri = Uri.parse("samsungapps://ProductDetail/com.sec.android.app.shealth");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    uri = Uri.parse("market://details?id=com.sec.android.app.shealth");
                }
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            return;
        }
        // Code 3002 opens the system app-details settings for the target package, and 3003 starts
        // its launcher activity. Any other code, including null, does nothing.
        if (errorCode != null && errorCode.intValue() == 3002) {
            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.sec.android.app.shealth")));
        } else if (errorCode != null && errorCode.intValue() == 3003) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setPackage("com.sec.android.app.shealth");
            intent.addCategory("android.intent.category.LAUNCHER");
            activity.startActivity(intent);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

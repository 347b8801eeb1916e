/*
 * Gathers static helpers that forward to Android platform methods on Context, Intent,
 * VelocityTracker, ViewConfiguration, accessibility classes and TextView, so callers reach them
 * through one class that cannot itself be instantiated. Four of them read a credential result or
 * error out of an Intent's extras by a fixed key and convert it through pu4, cf8 or hg9. Each of
 * those four returns null when its extra is missing. The remaining methods pass their arguments
 * straight through and return the platform result unchanged, and no helper keeps any state between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.TextView;

public abstract class ApiCompatHelper {
    /**
     * Returns a Context tied to the given device id; the id is passed on without any range check
     * here.
     */
    public static Context createDeviceContext(Context context, int id) {
        return context.createDeviceContext(id);
    }

    /**
     * Looks up the create-credential exception by its extra key and turns its message and type
     * into a ta2 through pu4.t.
     */
    public static ta2 getCreateCredentialException(Intent intent) {
        CreateCredentialException createCredentialException;
        // The typed lookup yields null when nothing of that class is stored under the key, which
        // the following null check turns into a null result.
        createCredentialException = intent.getSerializableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", CreateCredentialException.class);

        CreateCredentialException exception = createCredentialException;
        if (exception == null) {
            return null;
        }
        String exceptionType = exception.getType();
        // getClass is called only to dereference the type, so a missing type throws
        // NullPointerException here instead of reaching pu4.t as null.
        exceptionType.getClass();
        return pu4.t(exception.getMessage(), exceptionType);
    }

    /**
     * The caller supplies credentialType because only the response's data Bundle is read from the
     * Intent, and cf8.g needs both to build the va2.
     */
    public static va2 getCreateCredentialResponse(Intent intent, String credentialType) {
        CreateCredentialResponse createCredentialResponse;
        createCredentialResponse = intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", CreateCredentialResponse.class);

        CreateCredentialResponse response = createCredentialResponse;
        if (response == null) {
            return null;
        }
        Bundle responseData = response.getData();
        // As above, forces a NullPointerException on a null data Bundle before it is converted.
        responseData.getClass();
        return cf8.g(responseData, credentialType);
    }

    /**
     * Same flow as the create-exception reader, but for the get-credential extra, converting
     * through pu4.u into an o74.
     */
    public static o74 getGetCredentialException(Intent intent) {
        GetCredentialException getCredentialException;
        getCredentialException = intent.getSerializableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", GetCredentialException.class);

        GetCredentialException exception = getCredentialException;
        if (exception == null) {
            return null;
        }
        String exceptionType = exception.getType();
        exceptionType.getClass();
        return pu4.u(exception.getMessage(), exceptionType);
    }

    /**
     * Unwraps response, credential, type and data in that order, each forced non-null through
     * getClass. hg9.h turns data and type into a dc2, which is wrapped in a q74.
     */
    public static q74 getGetCredentialResponse(Intent intent) {
        GetCredentialResponse getCredentialResponse;
        getCredentialResponse = intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", GetCredentialResponse.class);

        GetCredentialResponse response = getCredentialResponse;
        if (response == null) {
            return null;
        }
        Credential credential = response.getCredential();
        credential.getClass();
        String credentialType = credential.getType();
        credentialType.getClass();
        Bundle credentialData = credential.getData();
        credentialData.getClass();
        dc2 credentialHolder = hg9.h(credentialData, credentialType);
        return new q74(credentialHolder);
    }

    public static float getAxisVelocity(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    /**
     * Makes the same Context.getDeviceId call as getDeviceId, so both return identical values.
     */
    public static int getDeviceIdFallback(Context context) {
        return context.getDeviceId();
    }

    public static LocaleList getWindowLocales(AccessibilityWindowInfo window) {
        return window.getLocales();
    }

    /**
     * displayId, inputDeviceId and axis go to the platform unchanged; the scaled limit depends on
     * all three.
     */
    public static int getMaximumFlingVelocity(ViewConfiguration viewConfiguration, int displayId, int inputDeviceId, int axis) {
        return viewConfiguration.getScaledMaximumFlingVelocity(displayId, inputDeviceId, axis);
    }

    public static int getMinimumFlingVelocity(ViewConfiguration viewConfiguration, int displayId, int inputDeviceId, int axis) {
        return viewConfiguration.getScaledMinimumFlingVelocity(displayId, inputDeviceId, axis);
    }

    public static long getTransitionTimeMillis(AccessibilityWindowInfo window) {
        return window.getTransitionTimeMillis();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    /**
     * When z is true the event is marked as carrying sensitive data; false clears the mark.
     */
    public static void setAccessibilityDataSensitive(AccessibilityEvent event, boolean z) {
        event.setAccessibilityDataSensitive(z);
    }

    /**
     * lineHeightValueType is the unit code that TextView.setLineHeight(int, float) expects, such
     * as a TypedValue complex unit, and lineHeight is read in that unit.
     */
    public static void setLineHeight(TextView textView, int lineHeightValueType, float lineHeight) {
        textView.setLineHeight(lineHeightValueType, lineHeight);
    }
}

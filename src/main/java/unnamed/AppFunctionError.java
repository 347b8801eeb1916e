/*
 * Base error for app functions. It keeps an internal error code, a message and an empty extras
 * bundle, and fixes a category from the code's thousands range. It converts itself into the
 * platform AppFunctionException carrying the same code, message and extras.
 */
package unnamed;

import android.os.Bundle;

import com.android.extensions.appfunctions.AppFunctionException;

public abstract class AppFunctionError extends Exception {
    public final int category;
    public final Bundle extras;
    public final int internalErrorCode;
    public final String message;

    public static void getErrorCategory$appfunctions$annotations() {
    }

    /**
     * The category is set once here. For example, code 2503 lies in 2000–2999 and yields 2, while
     * 999, 4000 or a negative code yields 0.
     */
    public AppFunctionError(int internalErrorCode, String message) {
        super(message);
        // Extras start as the shared empty Bundle, because the constructor takes no extras.
        Bundle emptyExtras = Bundle.EMPTY;
        emptyExtras.getClass();
        this.internalErrorCode = internalErrorCode;
        this.message = message;
        this.extras = emptyExtras;
        // The thousands range of the error code selects its category.
        this.category = 1000 <= internalErrorCode && internalErrorCode < 2000 ? 1 : 2000 <= internalErrorCode && internalErrorCode < 3000 ? 2 : 3000 <= internalErrorCode && internalErrorCode < 4000 ? 3 : 0;
    }

    /**
     * Builds a new platform exception from the stored code, message and extras. The category is
     * not passed on.
     */
    public final AppFunctionException toAppFunctionException() {
        return new AppFunctionException(this.internalErrorCode, this.message, this.extras);
    }

    public final int getErrorCategory$appfunctions() {
        return this.category;
    }

    public final String getErrorMessage() {
        return this.message;
    }

    public final Bundle getExtras$appfunctions() {
        return this.extras;
    }

    public final int getInternalErrorCode$appfunctions() {
        return this.internalErrorCode;
    }
}

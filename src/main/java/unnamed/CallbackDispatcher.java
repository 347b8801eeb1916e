/*
 * Dispatches three callback interfaces through one object holding an integer kind and an untyped
 * target. Each callback reads kind, casts target and its argument to the types that branch
 * expects, and calls into them. Activity results either schedule a fragment refresh, check a
 * picked file's uri, or show profile weather info. Task successes pass the result on, and task
 * failures either pass the exception on or clear a flag. Both fields are final and are set only by
 * the constructor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One instance serves whichever interface it is registered as: an activity result callback, or a
 * Play Services task's success or failure listener. Methods with a switch pick their behavior from
 * kind, and target must be of the type that method casts to, or a ClassCastException follows.
 * (The library callbacks R8 had merged into this class are the libraries' own again.)
 */
public final class CallbackDispatcher implements ActivityResultCallback<Object>, OnSuccessListener<Object>, OnFailureListener {

    /**
     * Selects the switch branch in each callback; a value with no case of its own takes that
     * method's default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Note the argument order: the target comes first, then the kind.
     */
    public CallbackDispatcher(Object func, int kind) {
        this.kind = kind;
        this.target = func;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Any Throwable from the branches, checked ones included, is caught and rethrown unchanged
        // through rethrowUnchecked, since this override can't declare checked exceptions.
        try {
            int kind = this.kind;
            Object any = this.target;
            switch (kind) {
                case 14:
                    {
                        HydrateFragment hydrateFragment = (HydrateFragment) any;
                        ActivityResult result = (ActivityResult) obj;
                        // Throws NullPointerException when the result is null, before the result
                        // code is read.
                        result.getClass();
                        // -1 is Activity.RESULT_OK; any other code, such as a cancel, skips the
                        // refresh.
                        if (result.getResultCode() == -1) {
                            // refreshData runs on the main thread about 100 ms after this callback
                            // returns, not inside it.
                            new Handler(Looper.getMainLooper()).postDelayed(hydrateFragment::refreshData, 100L);
                        }
                        break;
                    }
                case 17:
                    {
                        // obj here is a content Uri or null; a null Uri, or an activity whose
                        // viewModel field is still null, does nothing.
                        Uri result4 = (Uri) obj;
                        ImportCSVActivity activity2 = (ImportCSVActivity) any;
                        if (result4 != null) {
                            if (activity2.viewModel != null) {
                                ResetDataViewModel viewModel = activity2.getViewModel();
                                viewModel.getClass();
                                // Queries the uri's own metadata with no projection or selection,
                                // to read its display name.
                                Cursor query = activity2.getContentResolver().query(result4, null, null, null, null);
                                String string;
                                if (query != null) {
                                    try {
                                        int columnIndex = query.getColumnIndex("_display_name");
                                        // A missing column (-1) or an empty cursor leaves the name
                                        // null.
                                        if (columnIndex != -1 && query.moveToFirst()) {
                                            string = query.getString(columnIndex);
                                        } else {
                                            string = null;
                                        }
                                    } catch (Throwable e) {
                                        // If reading fails, the cursor is closed and the same
                                        // Throwable is rethrown; on success it is closed after the
                                        // catch.
                                        try {
                                            throw e;
                                        } finally {
                                            query.close();
                                        }
                                    }
                                    query.close();
                                } else {
                                    string = null;
                                }
                                // Either way checkFileType is called once with the uri and
                                // activity: a name ending in .csv, checked case-insensitively
                                // through Locale.ROOT (Data.CSV matches), breaks here, and any
                                // other or null name reaches the call below.
                                if (string != null) {
                                    String lowerCase = string.toLowerCase(Locale.ROOT);
                                    lowerCase.getClass();
                                    if (lowerCase.endsWith(".csv")) {
                                        viewModel.checkFileType(result4, activity2);
                                        break;
                                    }
                                }
                                viewModel.checkFileType(result4, activity2);
                            }
                        }
                        break;
                    }
                default:
                    {
                        // Every kind other than 14 and 17 lands here; showWeatherInfo runs
                        // whatever the result code, and only when the activity's profileViewModel
                        // field is set.
                        NewProfileActivity activity3 = (NewProfileActivity) any;
                        ActivityResult result5 = (ActivityResult) obj;
                        result5.getClass();
                        if (activity3.profileViewModel != null) {
                            ProfileStateHolder stateHolder = activity3.getProfileViewModel();
                            stateHolder.getClass();
                            stateHolder.showWeatherInfo();
                        }
                        break;
                    }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        // Throws NullPointerException on a null exception before any branch runs.
        e.getClass();
        int kind = this.kind;
        Object any = this.target;
        // Kind 7 forwards the exception to a one-argument function; any other kind only clears
        // the flag.
        switch (kind) {
            case 7:
                ((Function1) any).invoke(e);
                break;
            default:
                ((AtomicBoolean) any).set(false);
                break;
        }
    }

    /**
     * The cast to T is erased, so th itself is thrown whatever its type and the method never
     * returns; the return type only lets callers write throw rethrowUnchecked(th) so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    // com.google.android.gms.tasks.OnSuccessListener (covers multiple index cases)
    @Override
    public void onSuccess(Object o) {
        int idx = this.kind;
        Object target = this.target;
        // Kinds 3, 18 and 19 hand the result to a one-argument function; any kind not listed goes
        // to ActionHandler.
        switch (idx) {
            // Kind 2 behaves the same as kinds 3, 18 and 19: the result goes to the target as a
            // one-argument function.
            case 2:
                ((kotlin.jvm.functions.Function1) target).invoke(o);
                break;
            case 3:
            case 18:
            case 19:
                ((Function1) target).invoke(o);
                break;
            default:
                ((ActionHandler) target).invoke(o);
                break;
        }
    }
}

package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 7: the anonymous sign-in that records a new install finished; once it succeeded the
 * install date is stored, so the main screen does not ask again. (The library callbacks R8 had
 * merged into this class are the libraries' own again.)
 */
public final class MultiCallback implements OnCompleteListener {
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppPreferences.instance.setAppInstallDate(DateProvider.dateUtils.getCurrentDate());
        }
    }
}

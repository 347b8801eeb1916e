/*
 * One-argument function whose behavior is picked by kind. Each case casts the stored target, and
 * usually the argument, to the type that case needs, performs one action and returns a result.
 * Cases 3, 10, 11, 12, 14 and 15 return a computed value, case 1 returns a constant, and the rest
 * return the shared unit value. Any kind above 17 falls to the default cancel.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public final class MultiActionLambda extends nm5 implements c44 {
    /**
     * The object the chosen case acts on; its runtime type must match the cast in that case, or
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public MultiActionLambda(Object obj, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = null;
        int i = this.kind;
        switch (i) {
            case 0:
                ((ue1) ((m38) this.target)).d(null);
                return vxa.a;
            case 1:
                // Returns Long.MIN_VALUE for every index, but the lookup still throws if the index
                // is outside the list.
                int index = ((Number) obj).intValue();
                ((List) this.target).get(index);
                return Long.MIN_VALUE;
            case 2:
                Throwable throwable = (Throwable) obj;
                wl2 dataStore = (wl2) this.target;
                // A null throwable skips the wrapping, and only the close check below runs.
                if (throwable != null) {
                    dataStore.h.a(new lr3(throwable));
                }
                if (dataStore.j.a()) {
                    dataStore.getStorageConnection$datastore_core_release().close();
                }
                return vxa.a;
            case 3:
                String key = (String) obj;
                JSONObject json = (JSONObject) this.target;
                // opt yields null for a missing key, so an absent key returns null; an encoding
                // failure also leaves null. For example, key "a b" with value 5 gives "a+b=5".
                Object value = json.opt(key);
                if (value != null) {
                    try {
                        str = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8");
                    } catch (Exception unused) {
                    }
                }
                return str;
            case 4:
                rd9 receiver = (rd9) obj;
                ud9 contentDescription = td9.a.getContentDescription();
                List descriptions = uy.z((String) this.target);
                receiver.a.put(contentDescription, descriptions);
                return vxa.a;
            case 5:
                SoundLoadController soundLoadController = (SoundLoadController) this.target;
                // Both writes happen under the controller's lock, so other holders of that lock
                // see state and pending change together.
                synchronized (soundLoadController.lock) {
                    soundLoadController.state = 5;
                    soundLoadController.pending = null;
                }
                return vxa.a;
            // Passing false lets a task that is already running finish without being interrupted.
            case 6:
                ((ListenableFuture) this.target).cancel(false);
                return vxa.a;
            case 7:
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                ((gs6) this.target).invoke(pointerInputChange, Offset.box_impl(PointerEventKt.positionChange(pointerInputChange)));
                // Consumes the change after the callback has seen it, so later handlers observe it
                // as consumed.
                pointerInputChange.consume();
                return vxa.a;
            // The offset argument is unused; only the tracker's history is cleared.
            case 8:
                ((Offset) obj).unbox_impl();
                ((VelocityTracker) this.target).resetTracking();
                return vxa.a;
            case 9:
                File file = (File) obj;
                // getClass() throws NullPointerException on a null file before dw6 is built.
                file.getClass();
                return new dw6(((b62) this.target).getCoroutineContext(), file);
            case 10:
                // Prints "(this)" when an element is the target itself, so a self-reference is not
                // rendered by recursing into the target; cases 11 and 15 do the same.
                return obj == ((qb7) this.target) ? "(this)" : String.valueOf(obj);
            case 11:
                return obj == ((ok7) this.target) ? "(this)" : String.valueOf(obj);
            case 12:
                return ((aa1) this.target).getInitializeFuture();
            case 13:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                layoutCoordinates.getClass();
                ((MutableState) this.target).setValue(Offset.box_impl(LayoutCoordinatesKt.positionInRoot(layoutCoordinates)));
                return vxa.a;
            case 14:
                // True when the two indices differ; the 1/0 comparison reduces to that test.
                return Boolean.valueOf((((ar8) ((ap5) obj)).getIndex() != ((ar8) ((ap5) this.target)).getIndex() ? 1 : 0) != 0);
            case 15:
                return obj == ((u79) this.target) ? "(this)" : String.valueOf(obj);
            case 16:
                ((zd5) this.target).cancel(null);
                return vxa.a;
            case 17:
                ((eqb) this.target).cancel(true);
                return vxa.a;
            default:
                ((wpb) this.target).cancel(true);
                return vxa.a;
        }
    }
}

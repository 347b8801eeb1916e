/*
 * Supplies one value with no arguments; which value depends on the classId given to the
 * constructor. Ids 1, 8 to 12 and 15 to 18 are handled. Any other id is accepted at construction
 * and only throws IllegalArgumentException when invoke runs.
 */
package unnamed;


import androidx.compose.runtime.ProvidableCompositionLocal;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * App lambdas merged by R8, selected by classId. The ids R8 had merged in from library lambdas
 * (Compose defaults, Superwall, AppFunctions inventories, coroutine executors) are left out: their
 * callers were decompiled library copies, and the real libraries bring their own lambdas.
 */
public final class SwitchSupplier implements Function0 {
    public final int classId;

    public SwitchSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        ProvidableCompositionLocal providableCompositionLocal;
        // Results range from Unit, null, a boxed float or boolean, the application instance, a
        // TimeRange, to fixed strings, so callers must know which id they built.
        switch (this.classId) {
            case 1:
                return Unit.INSTANCE;
            case 8:
                providableCompositionLocal = ResponsiveTextKt.getLocalResponsiveWidth();
                return null;
            case 9:
                providableCompositionLocal = ResponsiveTextKt.getLocalResponsiveWidth();
                return Float.valueOf(Float.MAX_VALUE);
            case 10:
                providableCompositionLocal = CustomTopBar.getLocalIsInSettingsPane();
                return Boolean.FALSE;
            case 11:
                // Ids 11 and 15 return the same thing: the application instance from
                // WMApplication.Companion.
                return WMApplication.Companion.getInstatnce();
            case 12:
                try {
                    Locale locale = Locale.US;
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date dateParse = dateFormat.parse("");
                    dateParse.getClass();
                    long time = dateParse.getTime();
                    Date dateParse2 = dateFormat.parse("");
                    dateParse2.getClass();
                    return new TimeRange(time, dateParse2.getTime());
                } catch (ParseException e) {
                    // ParseException is checked and invoke cannot declare it, so it is rethrown
                    // unchanged through sneakyThrow.
                    throw sneakyThrow(e);
                }
            case 15:
                return WMApplication.Companion.getInstatnce();
            case 16:
                // Ids 16, 17 and 18 each return a fixed path string.
                return "/premiumOffer1";
            case 17:
                return "/premiumOffer2";
            case 18:
                return "/premiumOffer3";
            default:
                throw new IllegalArgumentException("No supplier with id " + this.classId);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

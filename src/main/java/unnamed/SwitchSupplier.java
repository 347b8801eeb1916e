package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;
import androidx.appfunctions.internal.SchemaAppFunctionInventory;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.watchSync.service.DataLayerListenerServicePhone;
import com.superwall.sdk.dependencies.DependencyContainer;
import com.superwall.sdk.models.product.CrossplatformProduct;
import com.superwall.sdk.storage.core_data.Converters;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int classId;

    public SwitchSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        ProvidableCompositionLocal providableCompositionLocal;
        switch (this.classId) {
            case 0:
                return ColorsKt.a();
            case 1:
                return UnitSingleton.INSTANCE;
            case 2:
                return CompositionErrorContextKt.a();
            case 3:
                return ComputedProvidableCompositionLocal.a();
            case 4:
                return ContentAlphaKt.a();
            case 5:
                return ContextMenuAreaKt.a();
            case 6:
                return Converters.a();
            case 7:
                return CrossplatformProduct.StoreProduct.a();
            case 8:
                providableCompositionLocal = ResponsiveTextKt.LocalResponsiveWidth;
                return null;
            case 9:
                providableCompositionLocal = ResponsiveTextKt.LocalResponsiveWidth;
                return Float.valueOf(Float.MAX_VALUE);
            case 10:
                providableCompositionLocal = CustomTopBar.localIsInSettingsPane;
                return Boolean.FALSE;
            case 11:
                int serviceValue = DataLayerListenerServicePhone.initialValue;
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
                    throw sneakyThrow(e);
                }
            case 13:
                return DateInputKt.a();
            case 14:
                return DatePickerKt.F();
            case 15:
                return WMApplication.Companion.getInstatnce();
            case 16:
                PremiumOfferStrings premiumOfferStrings = PremiumOfferStrings.instance;
                return "/premiumOffer1";
            case 17:
                PremiumOfferStrings premiumOfferStrings2 = PremiumOfferStrings.instance;
                return "/premiumOffer2";
            case 18:
                PremiumOfferStrings premiumOfferStrings3 = PremiumOfferStrings.instance;
                return "/premiumOffer3";
            case 19:
                return DefaultSingleRowTopAppBarOverride.c();
            case 20:
                try {
                    return (nta)
                            CommonHelpers.loadImplementation(nta.class, "", "Impl");
                } catch (Exception unused) {
                    Log.d("AppFunctions", "Cannot find TranslatorSelectorImpl");
                    return new FallbackTranslatorSelector();
                }
            case 21:
                try {
                    return (SchemaAppFunctionInventory)
                            CommonHelpers.loadImplementation(
                                    SchemaAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception unused2) {
                    Log.d("AppFunctions", "Cannot find SchemaAppFunctionInventory implementation");
                    return null;
                }
            case 22:
                try {
                    return (AggregatedAppFunctionInventory)
                            CommonHelpers.loadImplementation(
                                    AggregatedAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find AggregatedAppFunctionInventory implementation", e);
                    return null;
                }
            case 23:
                AppFunctionInventoryProvider inventoryProvider = AppFunctionInventoryProvider.INSTANCE;
                return inventoryProvider.getAggregatedAppFunctionInventory() != null
                        ? inventoryProvider.getAggregatedAppFunctionInventory()
                        : inventoryProvider.getSchemaAppFunctionInventory$appfunctions();
            case 24:
                return DependencyContainer.n();
            case 25:
                return DependencyContainer.v();
            case 26:
                Handler handler = new Handler(Looper.getMainLooper());
                int dispatcherFlag = HandlerDispatchers.initFlag;
                return new HandlerHolder2(
                        handler,
                        null,
                        false);
            case 27:
                ExecutorService executorServiceNewSingleThreadExecutor =
                        Executors.newSingleThreadExecutor();
                executorServiceNewSingleThreadExecutor.getClass();
                return new ExecutorCoroutineAdapter(
                        executorServiceNewSingleThreadExecutor);
            case 28:
                return DragGestureDetectorKt.k();
            default:
                return DragGestureDetectorKt.n();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

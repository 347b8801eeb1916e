package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.history.HistoryViewAllActivity;
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.addCups.NewAddCupActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.IngredientManageActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.MyCupsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel;
import com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.fitbit.FitbitActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.healthConnect.HealthConnectActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity;
import com.google.firebase.firestore.pipeline.DocumentsSource;
import com.superwall.sdk.analytics.DeviceClassifier;
import com.superwall.sdk.billing.GoogleBillingWrapper;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument action whose behaviour and target type depend on kind. A target of the wrong type
 * for its kind throws ClassCastException. Kind 29 and any unlisted value fall through to the
 * default branch.
 */
public final class ActionFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionFunction0(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Stays null only if case 16 finds no qualified name.
        HomeInsightsState viewModel = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return DefaultTwoRowsTopAppBarOverride.j((TwoRowsTopAppBarOverrideScope) obj);
            case 1:
                return DeviceClassifier.a((DeviceClassifier) obj);
            case 2:
                return DocumentsSource.a((DocumentsSource) obj);
            case 3:
                return DrawerState.c((DrawerState) obj);
            case 4:
                return androidx.compose.material.DrawerState.b((androidx.compose.material.DrawerState) obj);
            case 5: {
                Activity activity = (ExportActivity) obj;
                int stable = ExportActivity.stable;
                activity.finish();
                return unit;
            }
            case 6:
                ((DeferredValue) obj).complete(Boolean.TRUE);
                return unit;
            case 7: {
                Activity activity = (FitbitActivity) obj;
                int stable = FitbitActivity.stable;
                activity.finish();
                return unit;
            }
            case 8: {
                LazyDatabaseOpener lazyDatabaseOpener = (LazyDatabaseOpener) obj;
                String databaseName = lazyDatabaseOpener.databaseName;
                SQLiteOpenHelper helper;
                // The database file goes in the no-backup directory only when a name is given and
                // useNoBackup is set. Otherwise the name, null included, is passed on unchanged.
                if (databaseName != null && lazyDatabaseOpener.useNoBackup) {
                    Context context = lazyDatabaseOpener.context;
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    // Throws NullPointerException if the no-backup directory is unavailable.
                    File file = new File(Objects.requireNonNull(noBackupFilesDir), databaseName);
                    Context context2 = lazyDatabaseOpener.context;
                    String absolutePath = file.getAbsolutePath();
                    helper = new AppSQLiteOpenHelper(context2, absolutePath, new DatabaseRef(), lazyDatabaseOpener.callback, lazyDatabaseOpener.readOnly);
                } else {
                    helper = new AppSQLiteOpenHelper(lazyDatabaseOpener.context, lazyDatabaseOpener.databaseName, new DatabaseRef(), lazyDatabaseOpener.callback, lazyDatabaseOpener.readOnly);
                }
                // The write-ahead setting is applied to either helper before it is returned.
                helper.setWriteAheadLoggingEnabled(lazyDatabaseOpener.writeAheadLogging);
                return helper;
            }
            case 9:
                return GoogleBillingWrapper.k((GoogleBillingWrapper) obj);
            case 10: {
                KeyedInput keyedInput = (KeyedInput) obj;
                return Resolver.resolve(Resolvers.DEFAULT, keyedInput.key);
            }
            case 11: {
                Activity activity = (HealthConnectActivity) obj;
                int stable = HealthConnectActivity.stable;
                activity.finish();
                return unit;
            }
            case 12: {
                HealthConnectBottomSheetDialog healthConnectBottomSheetDialog = (HealthConnectBottomSheetDialog) obj;
                MainActivity mainActivity = (MainActivity) healthConnectBottomSheetDialog.getActivity();
                // Throws NullPointerException if the dialog is no longer attached to an activity.
                // The cast above fails for any host other than MainActivity.
                mainActivity.getClass();
                WaterHomeViewModel waterHomeViewModel = mainActivity.mainViewModel;
                if (waterHomeViewModel != null) {
                    AppUtils2.launch(ScopeProvider.scopeOf(waterHomeViewModel), null, null, new SuspendLambdaTask2(waterHomeViewModel, null, 7), 3);
                }
                // Runs whether or not a view model was present to launch the work.
                healthConnectBottomSheetDialog.n();
                return unit;
            }
            case 13: {
                HistoryViewAllActivity activity = (HistoryViewAllActivity) obj;
                int stable = HistoryViewAllActivity.stable;
                ScreenActions.perform(activity, null, Screen.HistoryViewAll, 5);
                return unit;
            }
            case 14: {
                WaterLogsViewModel waterLogsViewModel = (WaterLogsViewModel) obj;
                // The refreshing flag is set before any refresh work starts.
                waterLogsViewModel.isRefreshing = true;
                WMApplication application = waterLogsViewModel.application;
                application.refreshData();
                WidgetRefresher.refreshAll();
                SqlBuilder.send("refreshAchievement", DeviceInfo.broadcaster(application));
                // The water-intake broadcast goes out only for the multiple-layer layout. The
                // achievement broadcast always goes out.
                if (AppPreferences.instance.getLayoutType() == LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue()) {
                    SqlBuilder.send("refresh_water_intake", DeviceInfo.broadcaster(application));
                }
                return unit;
            }
            case 15:
                ((SettingsViewModel2) obj).showTimePickerDialog.setValue(Boolean.FALSE);
                return unit;
            case 16: {
                HydrateFragment hydrateFragment = (HydrateFragment) obj;
                WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
                AppModelFactory factory = new AppModelFactory(1, instatnce);
                ModelStore viewModelStore = hydrateFragment.getViewModelStore();
                ModelCreationExtras defaultViewModelCreationExtras = hydrateFragment.getDefaultViewModelCreationExtras();
                ModelProvider provider = new ModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                ClassRef modelClass = ck8.a(HomeInsightsState.class);
                String qualifiedName = ClassNames.qualifiedName(modelClass);
                if (qualifiedName != null) {
                    // Keys the model by its qualified class name, so each model class gets its own
                    // entry in the fragment's store.
                    viewModel = (HomeInsightsState) provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // Local and anonymous classes have no qualified name and are refused here.
                    Errors.raise("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 17: {
                CardArrangementComponentApi cardArrangementComponentApi = (CardArrangementComponentApi) obj;
                // A null component is skipped and nothing is notified.
                if (cardArrangementComponentApi != null) {
                    cardArrangementComponentApi.onValueChanged(AppPreferences.isFeatureLocked(null));
                }
                return unit;
            }
            case 18: {
                Activity activity = (IngredientManageActivity) obj;
                int stable = IngredientManageActivity.stable;
                activity.finish();
                return unit;
            }
            case 19:
                return InputMethodManagerImpl.a((InputMethodManagerImpl) obj);
            case 20: {
                TrackedDatabase database = ((hc5) obj).a;
                // False only when the database is in compatibility mode and not open internally.
                // True in every other case.
                return !(database.inCompatibilityMode$room_runtime_release() && !database.isOpenInternal());
            }
            case 21:
                return LabelKt.b((BorderSpec) obj);
            case 22:
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) obj);
            case 23: {
                Activity activity = (LogOtherDrinkActivity) obj;
                int stable = LogOtherDrinkActivity.stable;
                activity.finish();
                // Applied after finish so the closing activity slides out toward the bottom.
                activity.overridePendingTransition(AnimResources.no_anim, AnimResources.slide_out_bottom);
                return unit;
            }
            case 24: {
                Activity activity = (ManageNutrientsActivity) obj;
                int stable = ManageNutrientsActivity.stable;
                activity.finish();
                return unit;
            }
            case 25:
                return ModalWideNavigationRailState.b((ModalWideNavigationRailState) obj);
            case 26:
                return MouseWheelScrollingLogic.b((DragChannel) obj);
            case 27:
                ((MyCupsViewModel) obj).updateBottomSheetStatus();
                return unit;
            case 28: {
                Activity activity = (MyCupsActivity) obj;
                int stable = MyCupsActivity.stable;
                activity.finish();
                return unit;
            }
            default: {
                Activity activity = (NewAddCupActivity) obj;
                int stable = NewAddCupActivity.stable;
                activity.finish();
                return unit;
            }
        }
    }
}

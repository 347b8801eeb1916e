package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class MultiCallback implements ExtractorSetProvider, FeatureFlagCheck, OnCompleteListener, OnFailureListener, ComponentCreator, ResultListener, OnSuccessListener, Continuation, Listener, RegistrarCallback {
    // Selects which of the callback behaviours this instance provides.
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    public static void throwRuntimeWithValue(Object obj, String str) {
        throw new RuntimeException(str + obj);
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4 + obj5);
    }

    public static void throwIllegalState(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwIllegalArgumentFrom(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    @Override
    public ContainerExtractor[] getComponents() {
        if (this.kind == 24) {
            return new ContainerExtractor[]{new AlternateContainerExtractor()};
        }
        return new ContainerExtractor[]{new DefaultContainerExtractor()};
    }

    @Override
    public void onAutoLogToggled(boolean z) {
        switch (this.kind) {
            case 1:
                if (z && AppContextProvider.getAutoLogAppEventsEnabled()) {
                    FeatureFlag featureFlag = FeatureFlag.CrashReport;
                    FeatureGate.checkFeatureAsync(new FeatureInitializer(5), featureFlag);
                    FeatureFlag featureFlag2 = FeatureFlag.ErrorReport;
                    FeatureGate.checkFeatureAsync(new FeatureInitializer(6), featureFlag2);
                    FeatureFlag featureFlag3 = FeatureFlag.AnrReport;
                    FeatureGate.checkFeatureAsync(new FeatureInitializer(7), featureFlag3);
                }
                return;
            case 2:
                if (z && !CrashShield.ignoredClasses.contains(ListUtils2.class)) {
                    try {
                        SettingsChangeListener settingsChangeListener = new SettingsChangeListener();
                        AppSettingsManager.listeners.add(settingsChangeListener);
                        AppSettingsManager.notifyListeners();
                    } catch (Throwable th) {
                        CrashShield.recordException(ListUtils2.class, th);
                    }
                }
                return;
            default:
                AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                return;
        }
    }

    @Override
    public Object registerComponent(Version version) {
        int i = this.kind;
        if (i == 16) {
            return FirebaseInstallationsRegistrar.a(version);
        }
        if (i == 18) {
            return FirebaseSessionsRegistrar.b(version);
        }
        if (i == 19) {
            return FirebaseSessionsRegistrar.a(version);
        }
        return FirestoreRegistrar.a(version);
    }

    @Override
    public void onComplete(Task task) {
        task.getClass();
        if (task.isSuccessful()) {
            MathUtils2.INSTANCE.refresh();
        }
    }

    @Override
    public void onFailure(Exception exc) {
        int i = this.kind;
        if (i != 8) {
            if (i == 9) {
                exc.getClass();
                return;
            } else {
                CrashlyticsLogger.getLogger().logError("Error fetching settings.", exc);
                return;
            }
        }
        exc.getClass();
    }

    @Override
    public void onSuccess(Object obj) {
        ((StreamCall) obj).halfClose();
    }

    @Override
    public Object then(Task task) {
        return FirestoreClient.g(task);
    }

    @Override
    public void onValue(Object obj) {
        FirestoreClient.k((String) obj);
    }
}

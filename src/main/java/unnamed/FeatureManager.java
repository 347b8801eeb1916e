/*
 * Decides whether SDK features are on. isFeatureEnabled answers synchronously from the
 * SDK-initialised flag, a per-feature entry in private shared preferences and FeatureFlagLookup,
 * walking up the parent chain recursively so that a child is on only if every ancestor is.
 * checkFeatureAsync reports false at once before initialisation; otherwise it hands the callback
 * to a FeatureCheckTask that runs after FeatureFlagLookup fetches features.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class FeatureManager {
    /**
     * Single shared instance; the methods are static and keep no per-instance state.
     */
    public static final FeatureManager instance = new FeatureManager();
    public static final ConcurrentHashMap featureMapping = new ConcurrentHashMap<>();

    public static final void checkFeatureAsync(FeatureFlagCheck callback, FeatureFlag feature) {
        // Forces a NullPointerException on a null feature before any other work.
        feature.getClass();
        if (!AppContextProvider.sdkInitialized.get()) {
            // The callback runs synchronously on the caller's thread here, so it may complete
            // before checkFeatureAsync returns.
            callback.onCompleted(false);
        } else {
            FeatureFlagLookup.fetchFeatures(new FeatureCheckTask(callback, feature));
        }
    }

    /**
     * The order of checks matters. The version-marked preference entry can switch off a feature
     * whose lookup would say on, and it is read before the parent chain is walked.
     */
    public static final boolean isFeatureEnabled(FeatureFlag feature) {
        feature.getClass();
        // Unknown is always off, and nothing is on before the SDK is initialised. Core, once past
        // this check, is always on and skips the preferences and the lookup.
        if (AppContextProvider.sdkInitialized.get() && FeatureFlag.Unknown != feature) {
            if (FeatureFlag.Core == feature) {
                return true;
            }

            // A feature marked with the current SDK version is disabled
            String status = AppContextProvider.getApplicationContext()
                    .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
                    .getString(feature.toKey(), null);
            // A missing entry reads as null and leaves the decision to the checks below.
            if (status != null && status.equals(AppContextProvider.getSdkVersion())) {
                return false;
            }

            FeatureFlag parent = feature.getParent();
            // The parent chain must reach a self-parented feature, Core or Unknown for the
            // recursion below to stop.
            if (parent == feature) {
                // Top-level feature: only its own flag decides; listed features default to disabled
                boolean defaultStatus;
                // The same list and defaults appear again for child features below, so a feature
                // added to one switch belongs in the other too.
                switch (feature) {
                    case ErrorReport:
                    case AnrReport:
                    case RestrictiveDataFiltering:
                    case Instrument:
                    case CrashReport:
                    case CrashShield:
                    case ThreadCheck:
                    case AAM:
                    case CloudBridge:
                    case PrivacyProtection:
                    case SuggestedEvents:
                    case IntelligentIntegrity:
                    case ModelRequest:
                    case EventDeactivation:
                    case OnDeviceEventProcessing:
                    case OnDevicePostInstallEventProcessing:
                    case IapLogging:
                    case IapLoggingLib2:
                    case IapLoggingLib5To7:
                    case IapLoggingLib8Plus:
                    case AndroidManualImplicitPurchaseDedupe:
                    case AndroidManualImplicitSubsDedupe:
                    case AndroidIAPSubscriptionAutoLogging:
                    case BannedParamFiltering:
                    case ProtectedMode:
                    case StdParamEnforcement:
                    case MACARuleMatching:
                    case BlocklistEvents:
                    case FilterRedactedEvents:
                    case FilterSensitiveParams:
                    case ChromeCustomTabsPrefetching:
                    case Monitoring:
                    case IgnoreAppSwitchToLoggedOut:
                    case BypassAppSwitch:
                    case GPSARATriggers:
                    case GPSPACAProcessing:
                    case GPSTopicsObservation:
                    case VVP:
                    case ReferrerForDeepLink:
                    case AndroidDeferredAppLinkFirstLaunchOnly:
                    case AndroidAdvertisingIDReliability:
                    case MetadataBasic:
                        defaultStatus = false;
                        break;
                    default:
                        defaultStatus = true;
                }
                return FeatureFlagLookup.getFeatureValue(
                        feature.toKey(), AppContextProvider.getApplicationId(), defaultStatus);
            } else {
                // Each ancestor is checked in turn, including its own preference entry and lookup,
                // before this feature's own lookup runs.
                if (!isFeatureEnabled(parent)) { // parent is disabled, disable this feature as well
                    return false;
                }

                boolean defaultState;
                // Identical to the top-level switch; the chosen default reaches the lookup through
                // defaultStatus.
                switch (feature) {
                    case ErrorReport:
                    case AnrReport:
                    case RestrictiveDataFiltering:
                    case Instrument:
                    case CrashReport:
                    case CrashShield:
                    case ThreadCheck:
                    case AAM:
                    case CloudBridge:
                    case PrivacyProtection:
                    case SuggestedEvents:
                    case IntelligentIntegrity:
                    case ModelRequest:
                    case EventDeactivation:
                    case OnDeviceEventProcessing:
                    case OnDevicePostInstallEventProcessing:
                    case IapLogging:
                    case IapLoggingLib2:
                    case IapLoggingLib5To7:
                    case IapLoggingLib8Plus:
                    case AndroidManualImplicitPurchaseDedupe:
                    case AndroidManualImplicitSubsDedupe:
                    case AndroidIAPSubscriptionAutoLogging:
                    case BannedParamFiltering:
                    case ProtectedMode:
                    case StdParamEnforcement:
                    case MACARuleMatching:
                    case BlocklistEvents:
                    case FilterRedactedEvents:
                    case FilterSensitiveParams:
                    case ChromeCustomTabsPrefetching:
                    case Monitoring:
                    case IgnoreAppSwitchToLoggedOut:
                    case BypassAppSwitch:
                    case GPSARATriggers:
                    case GPSPACAProcessing:
                    case GPSTopicsObservation:
                    case VVP:
                    case ReferrerForDeepLink:
                    case AndroidDeferredAppLinkFirstLaunchOnly:
                    case AndroidAdvertisingIDReliability:
                    case MetadataBasic:
                        defaultState = false;
                        break;
                    default:
                        defaultState = true;
                }

                String key = feature.toKey();
                String applicationId = AppContextProvider.getApplicationId();
                boolean defaultStatus = defaultState;

                // A child needs both its parent on and its own lookup true. For example, a parent
                // that is on with a lookup that returns false gives false.
                boolean queryResult = FeatureFlagLookup.getFeatureValue(key, applicationId, defaultStatus);
                if (!queryResult) {
                    return false;
                }
            }
            // Reached only by a child feature whose parent and own lookup both came back true.
            return true;
        } else {
            // Covers an uninitialised SDK and FeatureFlag.Unknown.
            return false;
        }
    }
}

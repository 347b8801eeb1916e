/*
 * Builds a lookup table once, at class load, that turns an SdkFeature's ordinal into a fixed case
 * number from 1 to 51, so switch statements over SdkFeature can branch on it. Each assignment sits
 * in its own try, so a constant that cannot be resolved at run time only leaves its slot unset and
 * does not abort the whole static initializer. Slots left unset stay 0, which matches no case
 * number.
 */
package unnamed;

public abstract class SwitchMapHolder {
    /**
     * Indexed by SdkFeature.ordinal(); for example, the slot at Core's ordinal holds 1 and the
     * slot at Share's ordinal holds 51.
     */
    public static final int[] $SwitchMap$unnamed$SdkFeature;

    static {
        // Sized from the enum's constant count at run time, so every ordinal has a slot, including
        // constants not listed below.
        int[] is = new int[SdkFeature.values().length];
        try {
            // Case numbers come from position in this list, not from ordinals. Reordering the enum
            // leaves them unchanged, while reordering or inserting blocks here renumbers every
            // later case.
            is[SdkFeature.Core.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // NoSuchFieldError is raised when a referenced enum constant is absent from the loaded
        // class; catching it skips just that entry.
        try {
            is[SdkFeature.AppEvents.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.CodelessEvents.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.RestrictiveDataFiltering.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.Instrument.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.CrashReport.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.CrashShield.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.ThreadCheck.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.ErrorReport.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.AnrReport.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.AAM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbering rises by one per block with no gaps, so each listed constant has its own
            // distinct case number.
            is[SdkFeature.CloudBridge.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.PrivacyProtection.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.SuggestedEvents.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.IntelligentIntegrity.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.StdParamEnforcement.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.ProtectedMode.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.BannedParamFiltering.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.MACARuleMatching.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.BlocklistEvents.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.FilterRedactedEvents.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.FilterSensitiveParams.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.ModelRequest.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.EventDeactivation.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.OnDeviceEventProcessing.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.OnDevicePostInstallEventProcessing.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.IapLogging.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.IapLoggingLib2.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.IapLoggingLib5To7.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.IapLoggingLib8Plus.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.AndroidManualImplicitPurchaseDedupe.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.AndroidManualImplicitSubsDedupe.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.AndroidIAPSubscriptionAutoLogging.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            // A lookup for an unlisted or unresolved constant reads 0, which matches none of the
            // case numbers 1 to 51.
            is[SdkFeature.Monitoring.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.Megatron.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.Elora.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.GPSARATriggers.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.GPSPACAProcessing.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.GPSTopicsObservation.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.VVP.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.ReferrerForDeepLink.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.AndroidDeferredAppLinkFirstLaunchOnly.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.AndroidAdvertisingIDReliability.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.MetadataBasic.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.ServiceUpdateCompliance.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.Login.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.ChromeCustomTabsPrefetching.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.IgnoreAppSwitchToLoggedOut.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.BypassAppSwitch.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            is[SdkFeature.LoginSSO.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            // Last entry; a new constant needs a new block here numbered 52 before a switch can
            // tell it apart from an unmapped one.
            is[SdkFeature.Share.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is filled, so readers never see a partly built table.
        $SwitchMap$unnamed$SdkFeature = is;
    }
}

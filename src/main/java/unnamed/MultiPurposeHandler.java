/*
 * A single class sits behind several interfaces, and its int kind picks the behaviour of
 * getKeyTemplates and applyFeatureFlag, while AES-CMAC key parsing and primitive creation ignore
 * kind. applyFeatureFlag is the bulk: each case drives one SDK feature, usually by loading app
 * settings through FetchedAppSettingsManager, filling that feature's static fields and then
 * setting its static enabled flag. Most cases run behind CrashShield: a feature already listed in
 * crashedObjects is skipped, and any Throwable goes to CrashShield.handleThrowable instead of
 * escaping. Three shared instances with kinds 0, 1 and 2 are created once when the class
 * initializes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class MultiPurposeHandler implements KeyManager, FeatureFlagCheck, KeyParser, Shutdownable {
    /**
     * Shared instances for kinds 0, 1 and 2; all three fall into the default branches of
     * getKeyTemplates and applyFeatureFlag.
     */
    public static final MultiPurposeHandler primaryHandler;
    public static final MultiPurposeHandler secondaryHandler;
    public static final MultiPurposeHandler tertiaryHandler;
    /**
     * Selector read by getKeyTemplates and applyFeatureFlag; values outside their listed cases
     * take the default branch.
     */
    public final int kind;

    /**
     * Appends first and then second to the caller's builder, so sb is changed, and then always
     * throws IllegalArgumentException with the combined text; it never returns normally.
     */
    public static void throwIllegalArgument(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        String sb2 = sb.toString();
        throw new IllegalArgumentException(sb2.toString());
    }

    static {
        // All three instances are built and published inside the class initializer, so they exist
        // as soon as the class is loaded.
        MultiPurposeHandler multiPurposeHandler = new MultiPurposeHandler(0);
        MultiPurposeHandler multiPurposeHandler2 = new MultiPurposeHandler(1);
        MultiPurposeHandler multiPurposeHandler3 = new MultiPurposeHandler(2);
        primaryHandler = multiPurposeHandler;
        secondaryHandler = multiPurposeHandler2;
        tertiaryHandler = multiPurposeHandler3;
    }

    public MultiPurposeHandler(int i) {
        this.kind = i;
    }

    /**
     * Joins prefix and the three values by string conversion and always throws the result as a
     * RuntimeException; for example, prefix "x=" with 1, 2 and 3 gives the message "x=123".
     */
    public static void throwRuntimeException(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new RuntimeException(message);
    }

    /**
     * Delegates to StringSplitter.split with both flags unchanged; kind plays no part.
     */
    public List splitList(String str, boolean z, boolean z2) {
        return StringSplitter.split(str, z, z2);
    }

    /**
     * Wraps the key material in an AesCmacPrimitive, and the cast makes anything other than
     * AesCmacKeyMaterial fail with ClassCastException. The primitive is returned only when
     * AesCmacPrimitive.FIPS reports it is compatible; otherwise the FIPS-mode message is handed to
     * SecurityErrors.fail and null is returned if that call comes back.
     */
    @Override
    public Object createPrimitive(KeyMaterial keyMaterial) {
        Object fipsCompatibility = AesCmacPrimitive.FIPS;
        AesCmacKeyMaterial aesCmacKeyMaterial = (AesCmacKeyMaterial) keyMaterial;
        AesCmacPrimitive aesCmacPrimitive = new AesCmacPrimitive(aesCmacKeyMaterial);
        if (AesCmacPrimitive.FIPS.isCompatible()) {
            return aesCmacPrimitive;
        }
        SecurityErrors.fail("Can not use AES-CMAC in FIPS-mode.");
        return null;
    }

    /**
     * Returns a fresh one-element array on every call. Kinds 3, 4 and 6 each get their own
     * extractor type, and every other kind, including the shared 0, 1 and 2 instances, gets a
     * DefaultExtractor.
     */
    @Override
    public Extractor[] getKeyTemplates() {
        switch (this.kind) {
            case 3:
                return new Extractor[]{new FirstExtractor()};
            case 4:
                return new Extractor[]{new SecondExtractor()};
            case 6:
                return new Extractor[]{new TopBarParams()};
            default:
                return new Extractor[]{new DefaultExtractor()};
        }
    }

    /**
     * Acts on the feature tied to this kind. Only kind 5 reacts to false, by clearing its flag;
     * every other case does nothing unless enabled is true.
     */
    @Override
    public void applyFeatureFlag(boolean enabled) {
        int kind = this.kind;
        // These locals keep their starting values unless case 14 assigns bannedParamSet. Case 26
        // stores the null setting when the config is empty, and case 16 falls back to false when
        // both rule lists are empty.
        VvpSetting noVvpSetting = null;
        HashSet bannedParamSet = null;
        boolean noRestrictions = false;
        switch (kind) {
            // Kind 5 is the only case that acts on both values: it sets LoggingDetail.enabled to
            // match the argument, unless LoggingDetail is already listed as crashed.
            case 5:
                if (enabled) {
                    LoggingDetail instance = LoggingDetail.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(LoggingDetail.class)) {
                        try {
                            LoggingDetail.enabled.set(true);
                        } catch (Throwable e) {
                            // A failure in the flag write is handed to CrashShield against
                            // LoggingDetail rather than propagated to the caller.
                            CrashShield.handleThrowable(LoggingDetail.class, e);
                        }
                    }
                } else {
                    LoggingDetail instance = LoggingDetail.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(LoggingDetail.class)) {
                        try {
                            LoggingDetail.enabled.set(false);
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(LoggingDetail.class, e);
                        }
                    }
                }
                return;
            // Enabling only schedules BackgroundTask(15) on the SDK executor and returns without
            // waiting for it to run.
            case 12:
                if (enabled) {
                    OnDeviceModelLoader instance = OnDeviceModelLoader.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(OnDeviceModelLoader.class)) {
                        try {
                            try {
                                AppContextProvider.getExecutor().execute(new BackgroundTask(15));
                            } catch (Exception e) {
                                // Any Exception from getting the executor or scheduling is logged
                                // and swallowed here, so the outer CrashShield handler only ever
                                // receives throwables that are not Exceptions.
                                SdkUtility.logException("yo6", e);
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(OnDeviceModelLoader.class, e);
                        }
                    }
                }
                return;
            // The static flag is set before initialize runs, so if initialize throws, the flag
            // stays true while the failure goes to CrashShield.
            case 13:
                if (enabled) {
                    EventFilterFeature instance = EventFilterFeature.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(EventFilterFeature.class)) {
                        try {
                            EventFilterFeature.enabled = true;
                            EventFilterFeature.INSTANCE.initialize();
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(EventFilterFeature.class, e);
                        }
                    }
                }
                return;
            // The banned-parameter list is loaded only while the feature is off; once
            // BannedParamsFeature.enabled is true, later calls leave the stored set alone.
            case 14:
                if (enabled) {
                    BannedParamsFeature instance = BannedParamsFeature.INSTANCE;
                    Set crashedObjects = CrashShield.crashedObjects;
                    if (!crashedObjects.contains(BannedParamsFeature.class)) {
                        try {
                            if (!BannedParamsFeature.enabled) {
                                BannedParamsFeature feature = BannedParamsFeature.INSTANCE;
                                // The instance is checked in crashedObjects separately from the
                                // class, so a crash recorded against either one skips its part of
                                // the work.
                                if (!crashedObjects.contains(feature)) {
                                    try {
                                        // Loads the app settings for this application id; a null
                                        // result skips the assignment below and leaves
                                        // bannedParams as it was.
                                        AppSettings appSettings = FetchedAppSettingsManager.loadAppSettings(AppContextProvider.getApplicationId(), false);
                                        if (appSettings != null) {
                                            JSONArray bannedParams = appSettings.getBannedParams();
                                            if (!crashedObjects.contains(feature)) {
                                                try {
                                                    HashSet parsedParams;
                                                    try {
                                                        // A null conversion or any exception while
                                                        // converting yields an empty set, so a malformed
                                                        // array turns the feature off instead of failing.
                                                        // For example, an array of two distinct entries
                                                        // gives a two-element set and the flag becomes true,
                                                        // while an empty array gives an empty set and false.
                                                        parsedParams = SdkUtility.jsonArrayToSet(bannedParams);
                                                        if (parsedParams == null) {
                                                            parsedParams = new HashSet<>();
                                                        }
                                                    } catch (Exception e) {
                                                        parsedParams = new HashSet<>();
                                                    }
                                                    bannedParamSet = parsedParams;
                                                } catch (Throwable e) {
                                                    CrashShield.handleThrowable(feature, e);
                                                }
                                            }
                                            BannedParamsFeature.bannedParams = bannedParamSet;
                                        }
                                    } catch (Throwable e) {
                                        CrashShield.handleThrowable(feature, e);
                                    }
                                }
                                // The flag follows whatever set is stored now: a non-empty set
                                // turns it on, and an empty one leaves it off.
                                BannedParamsFeature.enabled = !BannedParamsFeature.bannedParams.isEmpty();
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(BannedParamsFeature.class, e);
                        }
                    }
                }
                return;
            // The feature is turned on only when FeatureSupport reports it is available; otherwise
            // the lack is reported through FeatureWarnings and the flag stays as it was.
            case 15:
                if (enabled) {
                    GatedFeature instance = GatedFeature.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(GatedFeature.class)) {
                        try {
                            if (!FeatureSupport.isAvailable()) {
                                FeatureWarnings.reportUnavailable();
                            } else {
                                // The flag is set before start is called.
                                GatedFeature.enabled.set(true);
                                GatedFeature.start();
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(GatedFeature.class, e);
                        }
                    }
                }
                return;
            // Like kind 14, this runs only while the feature is off, and it hands the schema
            // restrictions from the app settings to applyRestrictions.
            case 16:
                if (enabled) {
                    SchemaRestrictionsFeature instance = SchemaRestrictionsFeature.INSTANCE;
                    Set crashedObjects = CrashShield.crashedObjects;
                    if (!crashedObjects.contains(SchemaRestrictionsFeature.class)) {
                        try {
                            if (!SchemaRestrictionsFeature.enabled) {
                                SchemaRestrictionsFeature feature = SchemaRestrictionsFeature.INSTANCE;
                                if (!crashedObjects.contains(feature)) {
                                    try {
                                        AppSettings appSettings = FetchedAppSettingsManager.loadAppSettings(AppContextProvider.getApplicationId(), false);
                                        if (appSettings != null) {
                                            feature.applyRestrictions(appSettings.getSchemaRestrictions());
                                        }
                                    } catch (Throwable e) {
                                        CrashShield.handleThrowable(feature, e);
                                    }
                                }
                                // The feature is enabled when either rule collection holds
                                // anything after loading; when both are empty it takes
                                // noRestrictions, which is false.
                                SchemaRestrictionsFeature.enabled = !SchemaRestrictionsFeature.primaryRules.isEmpty() || !SchemaRestrictionsFeature.secondaryRules.isEmpty() ? true : noRestrictions;
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(SchemaRestrictionsFeature.class, e);
                        }
                    }
                }
                return;
            // Same order as kind 13: the flag is set first, then initialize runs.
            case 17:
                if (enabled) {
                    ParamFilterFeature instance = ParamFilterFeature.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(ParamFilterFeature.class)) {
                        try {
                            ParamFilterFeature.enabled = true;
                            ParamFilterFeature.INSTANCE.initialize();
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(ParamFilterFeature.class, e);
                        }
                    }
                }
                return;
            // Reloads the rule-matching setting on every enabling call, unlike kinds 14 and 16,
            // which stop once the feature is on.
            case 18:
                if (enabled) {
                    Set crashedObjects = CrashShield.crashedObjects;
                    if (!crashedObjects.contains(MacaRuleMatchingFeature.class)) {
                        try {
                            MacaRuleMatchingFeature feature = MacaRuleMatchingFeature.INSTANCE;
                            if (!crashedObjects.contains(feature)) {
                                try {
                                    AppSettings appSettings = FetchedAppSettingsManager.loadAppSettings(AppContextProvider.getApplicationId(), false);
                                    if (appSettings != null) {
                                        MacaRuleMatchingFeature.setting = appSettings.getMACARuleMatchingSetting();
                                    }
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(feature, e);
                                }
                            }
                            // The flag is only ever set to true here. A null setting leaves it
                            // unchanged, including a true left by an earlier call.
                            if (MacaRuleMatchingFeature.setting != null) {
                                MacaRuleMatchingFeature.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(MacaRuleMatchingFeature.class, e);
                        }
                    }
                }
                return;
            // Loads the blocklist into a set, and keeps the previous set when the settings are
            // missing or the conversion returns null.
            case 19:
                if (enabled) {
                    BlocklistEventsFeature instance = BlocklistEventsFeature.INSTANCE;
                    Set crashedObjects = CrashShield.crashedObjects;
                    if (!crashedObjects.contains(BlocklistEventsFeature.class)) {
                        try {
                            BlocklistEventsFeature feature = BlocklistEventsFeature.INSTANCE;
                            if (!crashedObjects.contains(feature)) {
                                try {
                                    AppSettings appSettings = FetchedAppSettingsManager.loadAppSettings(AppContextProvider.getApplicationId(), false);
                                    if (appSettings != null) {
                                        HashSet events = SdkUtility.jsonArrayToSet(appSettings.getBlocklistEvents());
                                        if (events != null) {
                                            BlocklistEventsFeature.blockedEvents = events;
                                        }
                                    }
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(feature, e);
                                }
                            }
                            HashSet blockedEvents = BlocklistEventsFeature.blockedEvents;
                            // Only a non-null, non-empty set enables the feature; an empty
                            // blocklist leaves the flag untouched.
                            if (blockedEvents != null && !blockedEvents.isEmpty()) {
                                BlocklistEventsFeature.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(BlocklistEventsFeature.class, e);
                        }
                    }
                }
                return;
            // Loading is delegated to RestrictionRulesFeature.load, and the flag is turned on only
            // if that produced at least one rule.
            case 20:
                if (enabled) {
                    RestrictionRulesFeature instance = RestrictionRulesFeature.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(RestrictionRulesFeature.class)) {
                        try {
                            RestrictionRulesFeature.INSTANCE.load();
                            if (!RestrictionRulesFeature.rules.isEmpty()) {
                                RestrictionRulesFeature.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(RestrictionRulesFeature.class, e);
                        }
                    }
                }
                return;
            // After load, the flag is recomputed in both directions: false when both rule lists
            // are empty, true when either one has an entry.
            case 21:
                if (enabled) {
                    ParamRestrictionFeature instance = ParamRestrictionFeature.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(ParamRestrictionFeature.class)) {
                        try {
                            ParamRestrictionFeature.INSTANCE.load();
                            if (ParamRestrictionFeature.firstRules.isEmpty() && ParamRestrictionFeature.secondRules.isEmpty()) {
                                ParamRestrictionFeature.enabled = false;
                            } else {
                                ParamRestrictionFeature.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(ParamRestrictionFeature.class, e);
                        }
                    }
                }
                return;
            // Unlike most cases, this one has no CrashShield guard. It sends a GET request for the
            // application's cloudbridge_settings path, and only JSONException is caught, so
            // anything else reaches the caller.
            case 22:
                if (enabled) {
                    try {
                        // keeps the JSONException handler reachable for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        Object[] args = new Object[1];
                        GraphRequestCallback callback = new GraphRequestCallback(0);
                        // The path is the application id followed by /cloudbridge_settings; for
                        // example, id 123 gives 123/cloudbridge_settings. The response goes to the
                        // GraphRequestCallback built above.
                        GraphRequestFactory graphRequestFactory = new GraphRequestFactory(null, AppContextProvider.getApplicationId() + "/cloudbridge_settings", null, HttpMethod.GET, callback);
                        args[0] = graphRequestFactory;
                        // The request is logged under APP_EVENTS before it is sent, with the
                        // factory object filling the %s slot.
                        DebugLogger.Companion.log(DebugLoggingCategory.APP_EVENTS, "zx", " \n\nCreating Graph Request: \n=============\n%s\n\n ", args);
                        graphRequestFactory.execute();
                    } catch (JSONException e) {
                        Object[] args = new Object[1];
                        DebugLoggerCompanion logger = DebugLogger.Companion;
                        DebugLoggingCategory category = DebugLoggingCategory.APP_EVENTS;
                        // On a JSONException, the formatted exception text takes the request's
                        // place in a matching log line.
                        args[0] = StateFactory.formatException(e);
                        logger.log(category, "zx", " \n\nGraph Request Exception: \n=============\n%s\n\n ", args);
                    }
                }
                return;
            // Creates a measurement client on the application context and stores it with a trigger
            // registration URL built from the domain AppContextProvider supplies. The flag is set
            // last, so it turns on only if both steps succeed.
            case 23:
                if (enabled) {
                    PrivacySandboxTriggers instance = PrivacySandboxTriggers.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(PrivacySandboxTriggers.class)) {
                        try {
                            MeasurementClient client = new MeasurementClient(AppContextProvider.getApplicationContext());
                            String triggerUrl = "https://www." + AppContextProvider.getFacebookDomain()
                                    + "/privacy_sandbox/mobile/register/trigger";
                            PrivacySandboxTriggers.client = client;
                            PrivacySandboxTriggers.triggerUrl = triggerUrl;
                            PrivacySandboxTriggers.enabled = true;
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(PrivacySandboxTriggers.class, e);
                        }
                    }
                }
                return;
            // Starts SkanCallback directly with no CrashShield guard, so anything it throws
            // propagates to the caller.
            case 24:
                if (enabled) {
                    SkanCallback.start();
                }
                return;
            // Only sets ProtectedModeFlags.enabled to true, behind the usual crash guard.
            case 25:
                if (enabled) {
                    String tag = ProtectedModeFlags.TAG;
                    if (!CrashShield.crashedObjects.contains(ProtectedModeFlags.class)) {
                        try {
                            ProtectedModeFlags.enabled.set(true);
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(ProtectedModeFlags.class, e);
                        }
                    }
                }
                return;
            // The flag is set before the config is loaded, so it stays true even when loading
            // fails or yields no setting.
            case 26:
                if (enabled) {
                    VvpConfigHolder instance = VvpConfigHolder.INSTANCE;
                    Set crashedObjects = CrashShield.crashedObjects;
                    if (!crashedObjects.contains(VvpConfigHolder.class)) {
                        try {
                            VvpConfigHolder.enabled = true;
                            VvpConfigHolder vvpConfigHolder = VvpConfigHolder.INSTANCE;
                            if (!crashedObjects.contains(vvpConfigHolder)) {
                                try {
                                    AppSettings appSettings = FetchedAppSettingsManager.loadAppSettings(AppContextProvider.getApplicationId(), false);
                                    String vvpConfig;
                                    if (appSettings != null) {
                                        vvpConfig = appSettings.getVvpConfig();
                                    } else {
                                        vvpConfig = null;
                                    }
                                    // A null or empty config string stores a null setting, and any
                                    // other string is parsed by the holder; for example, "" gives
                                    // null while a non-empty string gives the result of parse.
                                    VvpConfigHolder.setting = vvpConfig != null && vvpConfig.length() != 0 ? vvpConfigHolder.parse(vvpConfig) : noVvpSetting;
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(vvpConfigHolder, e);
                                }
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(VvpConfigHolder.class, e);
                        }
                    }
                }
                return;
            // Same order as kinds 13 and 17: the flag is set, then start runs.
            case 27:
                if (enabled) {
                    EventMonitorFeature instance = EventMonitorFeature.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(EventMonitorFeature.class)) {
                        try {
                            EventMonitorFeature.enabled = true;
                            EventMonitorFeature.INSTANCE.start();
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(EventMonitorFeature.class, e);
                        }
                    }
                }
                return;
            // Every kind without its own case, including the shared instances 0, 1 and 2 and kinds
            // 3, 4 and 6, schedules BackgroundTask(16) when enabled.
            default:
                if (enabled) {
                    ModelCleanupFeature instance = ModelCleanupFeature.INSTANCE;
                    if (!CrashShield.crashedObjects.contains(ModelCleanupFeature.class)) {
                        try {
                            BackgroundTask task = new BackgroundTask(16);
                            try {
                                AppContextProvider.getExecutor().execute(task);
                            } catch (Exception e) {
                                // scheduling failures are ignored
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(ModelCleanupFeature.class, e);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Rebuilds an AES-CMAC key from its serialized form. A type URL other than the AES-CMAC key
     * URL goes to MultiHandler.throwIllegalArgument. A protobuf parse failure or an
     * IllegalArgumentException while building is reported as "Parsing AesCmacKey failed". The
     * GeneralSecurityExceptions thrown inside the try are not caught there and reach the caller
     * unchanged.
     */
    @Override
    public KeyMaterial parseKey(SerializedKey serializedKey, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        if (serializedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            try {
                AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(serializedKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // Only format version 0 is accepted, and any other version is rejected before any
                // parameters are built.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                // The builder's fields are reset and the variant is given a default first; both
                // are then overwritten below from the proto and the serialized key.
                ParametersBuilder parametersBuilder = new ParametersBuilder(3, false);
                parametersBuilder.keySize = null;
                parametersBuilder.tagSize = null;
                parametersBuilder.variant = AesCmacVariant.DEFAULT;
                // Key size comes from the length of the stored key bytes, so a 32-byte key value
                // sets 32; whether that size is allowed is decided by setKeySizeBytes.
                parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
                int tagSize = keyProto.getParams().getTagSize();
                // Tag sizes 10 to 16 inclusive pass: 16 is accepted, while 9 or 17 throw with the
                // size appended to the message.
                if (tagSize < 10 || 16 < tagSize) {
                    throw new GeneralSecurityException(ComposeTraceUtils.format(tagSize, "Invalid tag size for AesCmacParameters: "));
                }
                parametersBuilder.tagSize = tagSize;
                // The variant comes from the serialized key's output prefix type and replaces the
                // default set above.
                parametersBuilder.variant = AesCmacVariantMapper.fromOutputPrefixType(serializedKey.getOutputPrefixType());
                AesCmacParameters parameters = parametersBuilder.build();
                AesCmacKeyBuilder keyBuilder = new AesCmacKeyBuilder();
                keyBuilder.aesKeyBytes = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = parameters;
                // The key bytes are read before the access check, but they reach the key builder
                // only when secretKeyAccess is non-null.
                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                if (secretKeyAccess == null) {
                    throw new GeneralSecurityException("SecretKeyAccess is required");
                }
                // The bytes are copied into SecretBytes, and the id requirement is taken from the
                // serialized key, which may be null.
                keyBuilder.aesKeyBytes = new SecretBytes(Bytes.copyFrom(keyBytes));
                keyBuilder.idRequirement = serializedKey.getIdRequirementOrNull();
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                SecurityErrors.fail("Parsing AesCmacKey failed");
                return null;
            }
        }
        // Reached only when the type URL does not match.
        MultiHandler.throwIllegalArgument("Wrong type URL in call to AesCmacParameters.parseParameters");
        return null;
    }

    /**
     * Has no work to do; the only state, kind, is fixed at construction.
     */
    public void reset() {
    }
}

package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method is independent; only setupSdkFeatures reads variant. Variant 5 and 6 have
 * their own branches, and every other value takes the default branch.
 */
public final class FeatureInitializer implements KeyParser, Shutdownable, ActivityResultListener, FeatureFlagCheck, ShouldPauseCallback, CueConsumer, IntValueFunction {
    public final int variant;

    public FeatureInitializer(int variant) {
        this.variant = variant;
    }

    /**
     * None of these helpers return normally. Callers write "return null" after calling one only so
     * the code compiles.
     */
    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    public static void throwPositionOutOfRange(int position, int limit) {
        String message = "position=" + position + ", limit=" + limit;
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNullSubfield(int index, Object source) {
        String message = "Source subfield " + index + " is present but null: " + source;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * GeneralSecurityException is checked. Routing it through rethrowUnchecked lets it escape
     * without a throws clause, and callers still receive the original GeneralSecurityException.
     */
    public static void throwSecurityException(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwInvalidFloat(String prefix, float value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentDetails(String prefix, long first, Object second, int third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwSecurityExceptionWithCause(String message, Throwable cause) {
        try {
            throw new GeneralSecurityException(message, cause);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A bad format string makes String.format throw IllegalFormatException, which is itself an
     * IllegalArgumentException.
     */
    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    /**
     * This mutates the caller's builder before throwing.
     */
    public static void throwProtocolExceptionAtPath(StringBuilder builder, Object path) {
        builder.append((Object) " at path ");
        builder.append(path);
        String message = builder.toString();
        throw new ProtocolException2(message);
    }

    public static void throwProtocolException() {
        throw new ProtocolException2(0, 0);
    }

    public static void throwStateError(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentFrom(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The IOException escapes unchecked, with the same type and message.
     */
    public static void throwIOException(Object value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwRuntimeException(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new RuntimeException(message);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * A non-ExecutorService argument throws ClassCastException. shutdown() refuses new tasks but
     * lets queued ones finish.
     */
    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    /**
     * A non-KeyFormatParams argument fails the cast. The factory is returned only when the FIPS
     * compatibility check passes; otherwise a GeneralSecurityException is thrown.
     */
    @Override
    public Object createPrimitive(KeyMaterial keyMaterial) {
        Object fipsCompatibility = HmacPrimitiveFactory.FIPS_COMPATIBILITY;
        KeyFormatParams keyFormatParams = (KeyFormatParams) keyMaterial;
        HmacPrimitiveFactory hmacPrimitiveFactory = new HmacPrimitiveFactory();
        if (HmacPrimitiveFactory.FIPS_COMPATIBILITY.isCompatible()) {
            return hmacPrimitiveFactory;
        }
        throwSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    @Override
    public KeyMaterial parseHmacKey(SerializedKey serializedKey, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Only this exact type URL is parsed; any other fails through KeyErrors.
        if (serializedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyProto keyProto = HmacKeyProto.parseFrom(serializedKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // Keys with a nonzero version are rejected before any parameters are built.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                HmacParametersBuilder parametersBuilder = new HmacParametersBuilder(6, false);
                parametersBuilder.keySizeBytes = null;
                parametersBuilder.tagSizeBytes = null;
                parametersBuilder.hashType = null;
                parametersBuilder.variant = HmacVariant.DEFAULT;
                // The key size comes from the stored key bytes, so a 32-byte key value gives
                // keySizeBytes 32.
                parametersBuilder.keySizeBytes = keyProto.getKeyValue().size();
                parametersBuilder.tagSizeBytes = keyProto.getParams().getTagSize();
                parametersBuilder.hashType = HashTypeConverter.toHashType(keyProto.getParams().getHash());
                parametersBuilder.variant = HashTypeConverter.toVariant(serializedKey.getOutputPrefixType());
                HmacKeyParameters parameters = parametersBuilder.build();
                HmacKeyBuilder keyBuilder = new HmacKeyBuilder();
                keyBuilder.keyBytes = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = parameters;
                byte[] keyValue = keyProto.getKeyValue().toByteArray();
                // A null SecretKeyAccess is rejected before the key bytes are put into the key.
                if (secretKeyAccess == null) {
                    throw new GeneralSecurityException("SecretKeyAccess is required");
                }
                keyBuilder.keyBytes = new SecretKeyBytes(ImmutableBytes.copyOf(keyValue));
                keyBuilder.idRequirement = serializedKey.getIdRequirementOrNull();
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                throwSecurityException("Parsing HmacKey failed");
                return null;
            }
        }
        KeyErrors.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
        return null;
    }

    @Override
    public int applyAsInt(Object obj) {
        String str = ((CodecInfo) obj).name;
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
    }

    @Override
    public void setupSdkFeatures(boolean enabled) {
        int index = 0;
        switch (variant) {
            case 5:
                if (enabled) {
                    // The lock keeps concurrent callers from installing two handlers. The existing
                    // default handler is passed into the new one rather than dropped.
                    synchronized (DelegatingExceptionHandler.LOCK) {
                        if (SdkConfig.getAutoLogAppEventsEnabled()) {
                            AppUtil.initializeReporting();
                        }
                        if (DelegatingExceptionHandler.instance != null) {
                            Log.w("r82", "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(DelegatingExceptionHandler.instance = new DelegatingExceptionHandler(previousHandler, 0));
                        }
                    }
                    if (FeatureGate.isEnabled(SdkFeature.CrashShield)) {
                        CrashShieldFlags.enabled = true;
                        if (SdkConfig.getAutoLogAppEventsEnabled() && !SdkUtils.isRestricted()) {
                            File instrumentReportDir = InstrumentFiles.getInstrumentReportDir();
                            File[] files;
                            // listFiles returns null for a missing directory or an I/O error, so
                            // both cases become an empty array.
                            if (instrumentReportDir == null) {
                                files = new File[0];
                            } else {
                                files = instrumentReportDir.listFiles(new ReportFileFilter(7));
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList requests = new ArrayList<>();
                            int length = files.length;
                            for (int fileIndex = 0; fileIndex < length; fileIndex++) {
                                InstrumentData data = InstrumentDataLoader.load(files[fileIndex]);
                                if (data.isValid()) {
                                    JSONObject object = new JSONObject();
                                    // A report whose JSON cannot be built is skipped, and the
                                    // others are still sent.
                                    try {
                                        object.put("crash_shield", data.toString());
                                        ApiRequestCompanion factory = ApiRequest.COMPANION;
                                        requests.add(ApiRequestCompanion.newPostRequest(null,
                                                String.format("%s/instruments",
                                                Arrays.copyOf(new Object[]{SdkConfig.getApplicationId()}, 1)), object,
                                                new RequestCallback(data, 2)));
                                    } catch (JSONException e) {}
                                }
                            }
                            // No batch is sent when no report was valid.
                            if (!requests.isEmpty()) {
                                RequestBatch batch = new RequestBatch(requests);
                                ApiRequestCompanion factory = ApiRequest.COMPANION;
                                BatchValidator.validate(batch);
                                new BatchRequestTask(batch).executeOnExecutor(SdkConfig.getExecutor(), new Void[0]);
                            }
                        }
                        CrashShieldManager.enabled = true;
                    }
                    FeatureGate.isEnabled(SdkFeature.ThreadCheck);
                }
                return;
            case 6:
                if (enabled && SdkConfig.getAutoLogAppEventsEnabled() && !SdkUtils.isRestricted()) {
                    File instrumentReportDir = InstrumentFiles.getInstrumentReportDir();
                    File[] files;
                    if (instrumentReportDir == null) {
                        files = new File[0];
                    } else {
                        files = instrumentReportDir.listFiles(new ReportFileFilter(4));
                    }
                    ArrayList reports = new ArrayList<>();
                    int length = files.length;
                    for (int fileIndex = 0; fileIndex < length; fileIndex++) {
                        File file = files[fileIndex];
                        ErrorReport report = new ErrorReport();
                        String name = file.getName();
                        report.fileName = name;
                        JSONObject object = InstrumentFiles.readFile(name);
                        if (object != null) {
                            report.timestamp = object.optLong("timestamp", 0L);
                            report.errorMessage = object.optString("error_message", null);
                        }
                        // Files that could not be read, or that have no error_message, are
                        // dropped.
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report);
                        }
                    }
                    // Sorting comes first so the 1000 cap keeps the leading reports in comparator
                    // order. The callback receives the full list.
                    CollectionUtils.sortWith(reports, new ReportComparator(20));
                    // At most 1000 reports are sent at once
                    JSONArray array = new JSONArray();
                    // index was set to 0 at the top of the method.
                    for (; index < reports.size() && index < 1000; index++) {
                        array.put(reports.get(index));
                    }
                    InstrumentFiles.sendReports("error_reports", array, new RequestCallback(reports, 1));
                }
                return;
            default:
                if (enabled) {
                    AtomicBoolean started = ThreadCheckStarter.started;
                    Class<ThreadCheckStarter> starterClass = ThreadCheckStarter.class;
                    // The class lock and getAndSet together mean start() runs at most once per
                    // process. A class recorded in crashedClasses is skipped.
                    synchronized (starterClass) {
                        Set crashedClasses = CrashShieldManager.crashedClasses;
                        if (!crashedClasses.contains(starterClass)) {
                            try {
                                if (!ThreadCheckStarter.started.getAndSet(true)) {
                                    if (SdkConfig.getAutoLogAppEventsEnabled()) {
                                        ThreadCheckStarter.start();
                                    }
                                    int status = ThreadCheckScheduler.status;
                                    if (!crashedClasses.contains(ThreadCheckScheduler.class)) {
                                        try {
                                            // Runs the check immediately and then every 500 ms. A
                                            // failure is recorded against ThreadCheckScheduler
                                            // instead of propagating.
                                            ThreadCheckScheduler.scheduler.scheduleWithFixedDelay(ThreadCheckScheduler.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
                                        } catch (Throwable e) {
                                            CrashShieldManager.handleThrowable(ThreadCheckScheduler.class, e);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                CrashShieldManager.handleThrowable(starterClass, e);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so only other result codes enter this branch.
        if (activityResult.getResultCode() != -1) {
            WaterUtils waterUtils = WaterUtils.Companion;
            activityResult.getResultCode();
        }
    }

    @Override
    public boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

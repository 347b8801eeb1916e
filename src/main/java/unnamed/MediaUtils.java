package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.provider.Settings;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.google.android.gms.internal.ads.zzbka;
import com.google.android.gms.internal.ads.zzcff;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

/**
 * Static helpers with no instances. The three shared objects are created once in the static
 * initializer.
 */
public abstract class MediaUtils {

    /**
     * Off by default; collectFeatureUsage returns immediately until this is set.
     */
    public static boolean debugEnabled;
    public static final DefaultSupplier defaultSupplier;
    public static final CacheB cacheB;
    public static final CacheC cacheC;

    static {
        defaultSupplier = new DefaultSupplier();
        cacheB = new CacheB();
        cacheC = new CacheC();
    }

    /**
     * Java bytes are signed, so UTF-8 continuation bytes 0x80..0xBF read as -128..-65. Any value
     * above -65, whether ASCII or a multi-byte lead, starts a character.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * Works only for KClassImpl; any other ClassInfo fails the cast.
     */
    public static final Class getJavaClass(ClassInfo classInfo) {
        Class klass = ((KClassImpl) classInfo).getJClass();
        return klass;
    }

    /**
     * Like getJavaClass, but a primitive comes back as its box class (int gives Integer, void
     * gives Void). Reference classes are returned unchanged.
     */
    public static final Class getJavaObjectClass(ClassInfo classInfo) {
        Class javaClass = ((KClassImpl) classInfo).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    /**
     * Decodes the first length bytes of data, downsampled by a power of two so the longer side is
     * at most maxSize, then applies the EXIF rotation. A maxSize of -1 decodes at full size.
     * Throws when the bytes cannot be decoded.
     */
    public static Bitmap decodeRotatedBitmap(int length, byte[] data, int maxSize) throws IOException {
        BitmapFactory.Options options;
        if (maxSize != -1) {
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options2.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, length, options2);
            int max = Math.max(options2.outWidth, options2.outHeight);
            // This must be reset before the second decode. Otherwise that decode would again
            // return bounds only, and the bitmap would be null.
            options2.inJustDecodeBounds = false;
            options2.inSampleSize = 1;
            // Doubles the sample size while halving the longest side. For 4000 px with maxSize
            // 1000: 2 gives 2000, 4 gives 1000, and the loop stops at inSampleSize 4. If the
            // bounds pass failed, outWidth and outHeight are -1 and the loop never runs.
            while (max > maxSize) {
                options2.inSampleSize <<= 1;
                max /= 2;
            }
            options = options2;
        } else {
            options = null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        // A null result means the bytes could not be decoded. It is turned into an exception
        // instead of being returned.
        if (bitmap == null) {
            throw MalformedContentException.wrap(new IllegalStateException(), "Could not decode image data");
        }
        ExifOrientationReader exifOrientationReader;
        try (ByteArrayInputStream stream = new ByteArrayInputStream(data)) {
            exifOrientationReader = new ExifOrientationReader(stream);
        }
        int rotationDegrees = exifOrientationReader.getRotationDegrees();
        // At 0 degrees the decoded bitmap is returned as is. Otherwise a rotated copy is made
        // without filtering; width and height swap for 90 and 270.
        if (rotationDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Renders bytes as a C-style escaped string. Control codes 7 to 13, both quotes and the
     * backslash get named escapes, and printable ASCII 32..126 stays as it is. Every other byte
     * becomes a three-digit octal escape. Empty input returns "".
     */
    public static String escapeBytes(ByteSequence byteSequence) {
        // The input size is the minimum output length; escapes only make the output longer.
        StringBuilder sb = new StringBuilder(byteSequence.size());
        int i = 0;
        while (i < byteSequence.size()) {
            int next = i + 1;
            byte byteAt = byteSequence.byteAt(i);
            switch (byteAt) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    if (byteAt >= 32 && byteAt <= 126) {
                        sb.append((char) byteAt);
                        break;
                    } else {
                        // octal escape for non-printable bytes
                        sb.append('\\');
                        // byteAt is promoted to a signed int, so a negative byte carries high one
                        // bits. The masks keep only the 2+3+3 bits of the original byte, and 48 is
                        // the code of '0'. For -1 (0xFF) this gives "\377", and for 27 it gives
                        // "\033".
                        sb.append((char) (((byteAt >>> 6) & 3) + 48));
                        sb.append((char) (((byteAt >>> 3) & 7) + 48));
                        sb.append((char) ((byteAt & 7) + 48));
                        break;
                    }
            }
            i = next;
        }
        return sb.toString();
    }

    /**
     * For each stack frame, finds the feature whose class prefix matches the frame's class and
     * stores the SDK version under that feature's key. When auto-logging is on, it then sends the
     * set of matched features as one analysis log.
     */
    public static final void collectFeatureUsage(Throwable throwable) {
        if (!debugEnabled) {
            return;
        }
        HashSet hashSet = new HashSet();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            String className = stackTraceElement.getClassName();
            ConcurrentHashMap concurrentHashMap;
            // The prefix table is filled once, by whichever call first finds it empty. The check
            // and the fill share one lock, so two threads cannot both fill it; later reads happen
            // outside the lock.
            synchronized (FeatureManager.INSTANCE) {
                concurrentHashMap = FeatureManager.cache;
                if (concurrentHashMap.isEmpty()) {
                    concurrentHashMap.put(FeatureFlag.AAM, new String[]{"com.facebook.appevents.aam."});
                    concurrentHashMap.put(FeatureFlag.CodelessEvents, new String[]{"com.facebook.appevents.codeless."});
                    concurrentHashMap.put(FeatureFlag.CloudBridge, new String[]{"com.facebook.appevents.cloudbridge."});
                    concurrentHashMap.put(FeatureFlag.ErrorReport, new String[]{"com.facebook.internal.instrument.errorreport."});
                    concurrentHashMap.put(FeatureFlag.AnrReport, new String[]{"com.facebook.internal.instrument.anrreport."});
                    concurrentHashMap.put(FeatureFlag.PrivacyProtection, new String[]{"com.facebook.appevents.ml."});
                    concurrentHashMap.put(FeatureFlag.SuggestedEvents, new String[]{"com.facebook.appevents.suggestedevents."});
                    // Prefixes without a trailing dot name a class. startsWith also matches that
                    // class's nested classes (Name$1) and any class whose name merely begins with
                    // the same text.
                    concurrentHashMap.put(FeatureFlag.RestrictiveDataFiltering, new String[]{"com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"});
                    concurrentHashMap.put(FeatureFlag.IntelligentIntegrity, new String[]{"com.facebook.appevents.integrity.IntegrityManager"});
                    concurrentHashMap.put(FeatureFlag.ProtectedMode, new String[]{"com.facebook.appevents.integrity.ProtectedModeManager"});
                    concurrentHashMap.put(FeatureFlag.MACARuleMatching, new String[]{"com.facebook.appevents.integrity.MACARuleMatchingManager"});
                    concurrentHashMap.put(FeatureFlag.BlocklistEvents, new String[]{"com.facebook.appevents.integrity.BlocklistEventsManager"});
                    concurrentHashMap.put(FeatureFlag.FilterRedactedEvents, new String[]{"com.facebook.appevents.integrity.RedactedEventsManager"});
                    concurrentHashMap.put(FeatureFlag.FilterSensitiveParams, new String[]{"com.facebook.appevents.integrity.SensitiveParamsManager"});
                    concurrentHashMap.put(FeatureFlag.EventDeactivation, new String[]{"com.facebook.appevents.eventdeactivation."});
                    concurrentHashMap.put(FeatureFlag.OnDeviceEventProcessing, new String[]{"com.facebook.appevents.ondeviceprocessing."});
                    concurrentHashMap.put(FeatureFlag.IapLogging, new String[]{"com.facebook.appevents.iap."});
                    concurrentHashMap.put(FeatureFlag.Monitoring, new String[]{"com.facebook.internal.logging.monitor"});
                    concurrentHashMap.put(FeatureFlag.GPSARATriggers, new String[]{"com.facebook.appevents.gps.ara.GpsARAManager"});
                    concurrentHashMap.put(FeatureFlag.GPSPACAProcessing, new String[]{"com.facebook.appevents.gps.pa.PACustomAudienceClient"});
                    concurrentHashMap.put(FeatureFlag.GPSTopicsObservation, new String[]{"com.facebook.appevents.gps.topics.GpsTopicsManager"});
                    concurrentHashMap.put(FeatureFlag.VVP, new String[]{"com.facebook.appevents.integrity.VVPManager"});
                    concurrentHashMap.put(FeatureFlag.MetadataBasic, new String[]{"com.facebook.appevents.internal.AppLinkManager"});
                }
            }
            // ConcurrentHashMap has no defined iteration order. The prefixes listed do not
            // overlap, so at most one feature can match a frame; an overlapping entry would make
            // the winner unpredictable.
            Iterator it = concurrentHashMap.entrySet().iterator();
            FeatureFlag feature = FeatureFlag.Unknown;
            // first feature whose class prefix matches the frame's class
            search:
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String[] prefixes = (String[]) entry.getValue();
                for (String prefix : prefixes) {
                    if (className.startsWith(prefix)) {
                        feature = (FeatureFlag) entry.getKey();
                        break search;
                    }
                }
            }
            if (feature != FeatureFlag.Unknown) {
                Context applicationContext = AppContextProvider.getApplicationContext();
                // This is written once per matching frame, so a feature seen in several frames is
                // written several times, and apply() stores it asynchronously. The set below holds
                // each feature only once.
                applicationContext.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit().putString(feature.toKey(), AppContextProvider.getSdkVersion()).apply();
                hashSet.add(feature.toString());
            }
        }
        // Nothing is sent when no frame matched.
        if (AppContextProvider.getAutoLogAppEventsEnabled() && !hashSet.isEmpty()) {
            JSONArray jSONArray = new JSONArray(hashSet);
            AnalysisLogger analysisLogger = new AnalysisLogger();
            analysisLogger.type = AnalysisType.Analysis;
            // Seconds since the epoch. The same value names the file: 12345 gives
            // "analysis_log_12345.json".
            Long timestamp = System.currentTimeMillis() / 1000L;
            analysisLogger.timestamp = timestamp;
            analysisLogger.data = jSONArray;
            String fileName = new StringBuffer("analysis_log_").append(String.valueOf(timestamp)).append(".json").toString();
            analysisLogger.fileName = fileName;
            analysisLogger.send();
        }
    }

    /**
     * Returns the name for a status code; -1 and 0 are the two success values.
     */
    public static String getStatusCodeName(int i) {
        switch (i) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            // 1, 9, 11 and 12 have no name here and share the fallback with any unlisted value; 9
            // gives "unknown status code: 9". Cases placed after default still match normally.
            case 1:
            case 9:
            case 11:
            case 12:
            default:
                // 21 is the length of "unknown status code: ", so the builder is sized exactly for
                // the prefix plus the digits.
                StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 21);
                sb.append("unknown status code: ");
                sb.append(i);
                return sb.toString();
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
        }
    }

    /**
     * The same stub is passed twice to createStep and then stores the resulting step, so the stub
     * and its next step refer to each other.
     */
    public static PipelineStub createStepChain(StepFunction stepFunction) {
        PipelineStub pipelineStub = new PipelineStub();
        pipelineStub.setNextStep(CoroutineIntrinsics.createStep(stepFunction, pipelineStub, pipelineStub));
        return pipelineStub;
    }

    /**
     * Submits a RequestTask that runs body for request on callbackExecutor. Returns an operation
     * holding the state value and the task's future.
     */
    public static final WorkOperation executeInBackground(RequestContext2 request, String method, TaskExecutor3 callbackExecutor, Function0 body) {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        MutableValue mutableValue = new MutableValue(FutureState.SECOND_STATE);
        TaskState taskState = new TaskState();
        Object lock = new ThreadLock();
        // The lock and future are set on taskState before the task is submitted, because the
        // executor may run the task at once on another thread.
        taskState.lock = lock;
        WeakRefFuture weakRefFuture = new WeakRefFuture(taskState);
        taskState.future = weakRefFuture;
        // tag holds RequestCallback.class until submission succeeds, and the unit singleton
        // afterwards.
        taskState.tag = RequestCallback.class;
        try {
            ((TaskRunner) callbackExecutor).execute(new RequestTask(request, method, body, mutableValue, taskState));
            taskState.tag = unit;
        } catch (Exception e) {
            weakRefFuture.fail(e);
        }
        return new WorkOperation(mutableValue, weakRefFuture);
    }

    /**
     * Converts the request to its protobuf form. Each time bound and the page token are set only
     * when non-null, so absent ones stay unset in the message.
     */
    public static final ReadRecordsRequestProto toReadRecordsRequest(ReadRecordsRequest2 request) {
        AbstractMessageBuilder2 newBuilder = ReadRecordsRequestProto.newBuilder();
        NameMessage protoType = ProtoConverters.toProtoType(request.getRecordType());
        // copyOnWrite comes before every setter. The builder's instance may be shared with a
        // message already built, and writing to it directly would alter that message too.
        newBuilder.copyOnWrite();
        ReadRecordsRequestProto.setRecordType((ReadRecordsRequestProto) newBuilder.instance, protoType);
        TimeRange2 timeRangeFilter = request.getTimeRangeFilter();
        AbstractMessageBuilder2 newBuilder2 = TimeSpec.newBuilder();
        Instant startTime = timeRangeFilter.getStartTime();
        if (startTime != null) {
            // Instants are sent as epoch milliseconds, so any sub-millisecond part is dropped.
            long epochMilli = startTime.toEpochMilli();
            newBuilder2.copyOnWrite();
            TimeSpec.setStartTime((TimeSpec) newBuilder2.instance, epochMilli);
        }
        final Instant endTime = timeRangeFilter.getEndTime();
        if (endTime != null) {
            long epochMilli2 = endTime.toEpochMilli();
            newBuilder2.copyOnWrite();
            TimeSpec.setEndTime((TimeSpec) newBuilder2.instance, epochMilli2);
        }
        final LocalDateTime localStartTime = timeRangeFilter.getLocalStartTime();
        if (localStartTime != null) {
            // Local times are sent as ISO-8601 text without an offset; seconds and fractions are
            // omitted when they are zero.
            String localDateTime = localStartTime.toString();
            newBuilder2.copyOnWrite();
            TimeSpec.setLocalStartTime((TimeSpec) newBuilder2.instance, localDateTime);
        }
        final LocalDateTime localEndTime = timeRangeFilter.getLocalEndTime();
        if (localEndTime != null) {
            String localDateTime2 = localEndTime.toString();
            newBuilder2.copyOnWrite();
            TimeSpec.setLocalEndTime((TimeSpec) newBuilder2.instance, localDateTime2);
        }
        // The time spec is attached even when all four bounds are null.
        TimeSpec timeSpec = (TimeSpec) newBuilder2.build();
        newBuilder.copyOnWrite();
        ReadRecordsRequestProto.setTimeRangeFilter((ReadRecordsRequestProto) newBuilder.instance, timeSpec);
        Iterable<RecordOrigin> dataOriginFilter = (Iterable) request.getDataOriginFilter();
        ArrayList arr = new ArrayList(IterableHelpers.sizeOrDefault(dataOriginFilter, 10));
        for (RecordOrigin origin : dataOriginFilter) {
            AbstractMessageBuilder2 newBuilder3 = ApplicationIdMessage.newBuilder();
            String packageName = origin.getPackageName();
            newBuilder3.copyOnWrite();
            ApplicationIdMessage.setApplicationIdFrom((ApplicationIdMessage) newBuilder3.instance, packageName);
            arr.add((ApplicationIdMessage) newBuilder3.build());
        }
        newBuilder.copyOnWrite();
        // An empty origin filter adds no entries.
        ReadRecordsRequestProto.addAllDataOriginFilters((ReadRecordsRequestProto) newBuilder.instance, arr);
        boolean ascendingOrder = request.getAscendingOrder();
        newBuilder.copyOnWrite();
        ReadRecordsRequestProto.setAscendingOrder((ReadRecordsRequestProto) newBuilder.instance, ascendingOrder);
        int pageSize = request.getPageSize();
        newBuilder.copyOnWrite();
        ReadRecordsRequestProto.setPageSize((ReadRecordsRequestProto) newBuilder.instance, pageSize);
        String pageToken = request.getPageToken();
        if (pageToken != null) {
            newBuilder.copyOnWrite();
            ReadRecordsRequestProto.setPageToken((ReadRecordsRequestProto) newBuilder.instance, pageToken);
        }
        return (ReadRecordsRequestProto) newBuilder.build();
    }

    /**
     * Starts an update of ad debug logging only when the zzbka flag is on, the device has
     * developer settings enabled, and logging is not already enabled.
     */
    public static void updateAdDebugLogging(final Context context) {
        Object lock = AdDebugState.lock;
        if (!((Boolean) zzbka.zza.zze()).booleanValue()) {
            return;
        }
        int developmentSettings;
        try {
            // A missing setting reads as 0 (off). A failed read is logged and ends the call.
            developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } catch (Exception e) {
            AdsLogger.warningWithThrowable("Fail to determine debug setting.", e);
            return;
        }
        if (developmentSettings == 0) {
            return;
        }
        boolean enabled;
        synchronized (AdDebugState.lock) {
            enabled = AdDebugState.enabled;
        }
        if (enabled) {
            return;
        }
        ListenableFuture future = new AdDebugLogUpdater(context).startUpdate();
        AdsLogger.info("Updating ad debug logging enablement.");
        zzcfi.zza(future, "AdDebugLogUpdater.updateEnablement", zzcff.zzh);
    }

    /**
     * Builds a caffeine record in milligrams for the span from startTime to endTime.
     */
    public static CaffeineRecordPermission buildCaffeineRecord(Water water, ZonedDateTime startTime, ZonedDateTime endTime) {
        DeviceInfo deviceInfo = new DeviceInfo(2, Build.MANUFACTURER, Build.MODEL);
        String uniqueid = water.getuniqueid();
        // A null id becomes "", which makes the record id just "_caffeine".
        if (uniqueid == null) {
            uniqueid = "";
        }
        // The suffix keeps this id distinct from the hydration record built from the same water,
        // which uses the bare unique id.
        RecordMetadata metadata = new RecordMetadata(null, uniqueid + "_caffeine", new Date().getTime(), deviceInfo, 14);
        String cupName = water.getcupName();
        if (cupName == null) {
            cupName = "";
        }
        // Underscores become spaces and the ends are trimmed, so "green_tea " becomes "green tea".
        // A blank result gives a null name below.
        String title = StringExtensions.trim(StringReplacer.replace(cupName, "_", " ")).toString();
        // Start and end keep their own offsets, so a span crossing an offset change stores both.
        final Instant startInstant = startTime.toInstant();
        final ZoneOffset startOffset = startTime.getOffset();
        final Instant endInstant = endTime.toInstant();
        final ZoneOffset endOffset = endTime.getOffset();
        String name = title.length() == 0 ? null : title;
        LinkedHashMap linkedHashMap = MassValue.unitsByType;
        MassValue caffeine = new MassValue(water.getCaffeineValue(), MassUnit.MILLIGRAMS);
        // This is the same constructor buildNutritionRecord uses, but only the seventh argument
        // (caffeine) and the name are filled; every nutrient slot is null. Keep these positions
        // aligned with that call whenever the constructor changes.
        return new CaffeineRecordPermission(startInstant, startOffset, endInstant, endOffset, metadata, null, caffeine,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, name, -96, 98303);
    }

    /**
     * Builds a hydration record in liters. An update is keyed by the stored Health Connect UUID,
     * and a new record by the water's unique id.
     */
    public static HydrationRecord2 buildHydrationRecord(Water water, boolean isUpdate, ZonedDateTime startTime, ZonedDateTime endTime, WMApplication application) {
        DeviceInfo deviceInfo = new DeviceInfo(2, Build.MANUFACTURER, Build.MODEL);
        RecordMetadata metadata;
        if (isUpdate) {
            String healthConnectUUID = water.getHealthConnectUUID();
            metadata = new RecordMetadata(healthConnectUUID, null, 0, deviceInfo, 60);
        } else {
            String uniqueid = water.getuniqueid();
            metadata = new RecordMetadata(null, uniqueid, 0, deviceInfo, 14);
        }
        double liters = water.getAmount() * WMApplication.lPerUsOz;
        // Amounts of 99.9 L or more are stored as 99.0 L; anything below passes unchanged.
        if (liters >= 99.9d) {
            liters = 99.0d;
        }
        LinkedHashMap linkedHashMap = FluidVolume.unitsByType;
        final FluidVolume volume = new FluidVolume(liters, VolumeUnit.LITERS);
        final Instant startInstant = startTime.toInstant();
        final ZoneOffset startOffset = startTime.getOffset();
        final Instant endInstant = endTime.toInstant();
        final ZoneOffset endOffset = endTime.getOffset();
        return new HydrationRecord2(startInstant, startOffset, endInstant, endOffset, volume, metadata);
    }

    /**
     * Builds a nutrition record. An update takes its id from payload, falling back to "" when
     * missing; a new record uses the unique id plus "_nutrition".
     */
    public static CaffeineRecordPermission buildNutritionRecord(Water water, LoggedNutrientsPayload payload, boolean isUpdate, ZonedDateTime startTime, ZonedDateTime endTime) {
        DeviceInfo deviceInfo = new DeviceInfo(2, Build.MANUFACTURER, Build.MODEL);
        RecordMetadata metadata;
        if (isUpdate) {
            String healthConnectId = payload.getHealthConnectId();
            if (healthConnectId == null) {
                healthConnectId = "";
            }
            metadata = new RecordMetadata(healthConnectId, null, 0, deviceInfo, 60);
        } else {
            String uniqueid = water.getuniqueid();
            if (uniqueid == null) {
                uniqueid = "";
            }
            metadata = new RecordMetadata(null, uniqueid + "_nutrition", new Date().getTime(), deviceInfo, 14);
        }
        final Instant startInstant = startTime.toInstant();
        final ZoneOffset startOffset = startTime.getOffset();
        final Instant endInstant = endTime.toInstant();
        final ZoneOffset endOffset = endTime.getOffset();
        double energyAmount = payload.amountFor(Nutrient.ENERGY);
        RecordDefaults energy = null;
        // Energy is included only when positive and is given in kilocalories. Zero or negative
        // amounts leave it null.
        if (energyAmount > 0.0) {
            LinkedHashMap linkedHashMap = RecordDefaults.unitsByType;
            energy = EnergyConverter.fromKilocalories(energyAmount);
        }
        // Each nutrient is null unless its amount is positive; see toNutrientMass.
        MassValue sodium = toNutrientMass(payload, Nutrient.SODIUM);
        MassValue potassium = toNutrientMass(payload, Nutrient.POTASSIUM);
        MassValue magnesium = toNutrientMass(payload, Nutrient.MAGNESIUM);
        MassValue sugar = toNutrientMass(payload, Nutrient.SUGAR);
        MassValue carbohydrates = toNutrientMass(payload, Nutrient.CARBOHYDRATES);
        MassValue protein = toNutrientMass(payload, Nutrient.PROTEIN);
        MassValue totalFat = toNutrientMass(payload, Nutrient.TOTAL_FAT);
        MassValue fiber = toNutrientMass(payload, Nutrient.FIBER);
        MassValue vitaminC = toNutrientMass(payload, Nutrient.VITAMIN_C);
        MassValue vitaminD = toNutrientMass(payload, Nutrient.VITAMIN_D);
        MassValue vitaminB6 = toNutrientMass(payload, Nutrient.VITAMIN_B6);
        MassValue vitaminB12 = toNutrientMass(payload, Nutrient.VITAMIN_B12);
        MassValue folate = toNutrientMass(payload, Nutrient.FOLATE);
        MassValue niacin = toNutrientMass(payload, Nutrient.NIACIN);
        MassValue zinc = toNutrientMass(payload, Nutrient.ZINC);
        MassValue iron = toNutrientMass(payload, Nutrient.IRON);
        MassValue iodine = toNutrientMass(payload, Nutrient.IODINE);
        MassValue biotin = toNutrientMass(payload, Nutrient.BIOTIN);
        MassValue riboflavin = toNutrientMass(payload, Nutrient.RIBOFLAVIN);
        MassValue saturatedFat = toNutrientMass(payload, Nutrient.SATURATED_FAT);
        MassValue polyunsaturatedFat = toNutrientMass(payload, Nutrient.POLYUNSATURATED_FAT);
        MassValue monounsaturatedFat = toNutrientMass(payload, Nutrient.MONOUNSATURATED_FAT);
        MassValue cholesterol = toNutrientMass(payload, Nutrient.CHOLESTEROL);
        MassValue chloride = toNutrientMass(payload, Nutrient.CHLORIDE);
        MassValue calcium = toNutrientMass(payload, Nutrient.CALCIUM);
        MassValue phosphorus = toNutrientMass(payload, Nutrient.PHOSPHORUS);
        MassValue vitaminA = toNutrientMass(payload, Nutrient.VITAMIN_A);
        // Every argument is positional and many share the type MassValue, so a swap still
        // compiles. The order must match the CaffeineRecordPermission constructor. Here the
        // seventh argument (caffeine) and the name slot are null, the reverse of
        // buildCaffeineRecord.
        return new CaffeineRecordPermission(startInstant, startOffset, endInstant, endOffset, metadata, biotin, null,
                calcium, energy, chloride, cholesterol, fiber, folate, iodine, iron, magnesium, monounsaturatedFat,
                niacin, phosphorus, polyunsaturatedFat, potassium, protein, riboflavin, saturatedFat, sodium, sugar,
                carbohydrates, totalFat, vitaminA, vitaminB12, vitaminB6, vitaminC, vitaminD, zinc, null,
                -2127482304, 110692);
    }

    /**
     * Returns the amount as a mass in the nutrient's own unit. Returns null when the amount is
     * zero or negative, which leaves that field out of the record.
     */
    public static final MassValue toNutrientMass(LoggedNutrientsPayload payload, Nutrient nutrient) {
        double amountFor = payload.amountFor(nutrient);
        if (amountFor <= 0.0d) {
            return null;
        }
        NutrientUnit unit = nutrient.getUnit();
        switch (unit) {
            case MG:
                LinkedHashMap linkedHashMap = MassValue.unitsByType;
                return new MassValue(amountFor, MassUnit.MILLIGRAMS);
            case G:
                LinkedHashMap linkedHashMap2 = MassValue.unitsByType;
                return MassConverter.fromGrams(amountFor);
            case MCG:
                return new MassValue(amountFor, MassUnit.MICROGRAMS);
            // Energy is not a mass; buildNutritionRecord handles it through EnergyConverter
            // instead.
            case KCAL:
                return null;
            default:
                // Any unit not listed ends in throwProtocolException.
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * Rotates the 4x4 texture matrix in place by degrees around the z axis, about the texture
     * center rather than the origin.
     */
    public static void rotateTextureMatrix(float degrees, float[] matrix) {
        // Each call post-multiplies. A coordinate is therefore shifted by -0.5, rotated about the
        // origin, then shifted back, which keeps the center (0.5, 0.5) fixed. Swapping the
        // translations would rotate about a corner instead.
        android.opengl.Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        android.opengl.Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        android.opengl.Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * Mirrors texture y about 0.5 in place, so y becomes 1 - y: 0 maps to 1 and 0.25 to 0.75. x is
     * unchanged, and the matrix needs at least 16 floats.
     */
    public static void flipTextureMatrix(float[] matrix) {
        android.opengl.Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f);
        android.opengl.Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f);
        android.opengl.Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f);
    }

    /**
     * Applies a data map from the wearable to local state: the profile when newer, three
     * preferences, the water list, today's goal values and the wear app version. Returns the
     * number of parsed waters and whether the profile was replaced.
     */
    public static ProcessResult applyWearDataMap(DataMap dataMap, WMApplication application) {
        // Read before anything from the map is applied; the goal check further down relies on this
        // being the pre-sync value.
        double dailyGoal = ProfileSettingsRepository.Companion.getInstance().getDailyGoal();
        HashMap values = dataMap.values;
        double syncedGoal;
        boolean isNewer;
        if (values.containsKey("profileData")) {
            Object profileObject = values.get("profileData");
            DataMap profileData;
            if (profileObject != null) {
                try {
                    profileData = (DataMap) profileObject;
                } catch (ClassCastException e) {
                    DataMap.logTypeMismatch("profileData", profileObject, "DataMap", "<null>", e);
                    profileData = null;
                }
            } else {
                profileData = null;
            }
            // A profileData entry of the wrong type was logged above and is handled here exactly
            // like a missing one.
            if (profileData != null) {
                // The synced goal is taken even when the incoming profile turns out to be older
                // and is not saved.
                syncedGoal = profileData.getDouble("dailyWaterGoal");
                ProfileManager companion = ProfileSettingsRepository.Companion;
                companion.getInstance().loadProfile();
                ProfileModel profile = companion.getInstance().getProfile();
                // Incoming data wins only when its lastUpdatedDate is strictly later, so equal
                // timestamps keep the local profile. With no local profile or no local date, the
                // incoming one is always taken.
                if ((profile != null ? profile.getLastUpdatedDate() : null) != null) {
                    Date lastUpdatedDate = profile.getLastUpdatedDate();
                    isNewer = new Date(Long.parseLong("" + profileData.getLong("lastUpdatedDate"))).after(lastUpdatedDate);
                } else {
                    isNewer = true;
                }
                if (isNewer) {
                    // A fresh model replaces the stored profile. Any field not set below takes the
                    // ProfileModel default, not the previous local value.
                    ProfileModel profileModel = new ProfileModel();
                    HashMap profileValues = profileData.values;
                    profileModel.setActivityLevel(profileData.getString("activity_level"));
                    profileModel.setWaterUnit(profileData.getString("waterUnit"));
                    profileModel.setDailyWaterGoal(profileData.getDouble("dailyWaterGoal"));
                    profileModel.setGender(profileData.getString("gender"));
                    profileModel.setWeather(profileData.getString("weather"));
                    profileModel.setWeightUnit(profileData.getString("weightUnit"));
                    profileModel.setWeight(profileData.getFloat("weight"));
                    profileModel.setCloudKitUpdate(profileData.getBoolean("isCloudKitUpdate"));
                    profileModel.setCloudKitSync(profileData.getBoolean("isCloudKitSync"));
                    String name = profileData.getNonNullString("name");
                    profileModel.setName(name);
                    String selectedCharacter = profileData.getNonNullString("selectedCharacter");
                    profileModel.setSelectedCharacter(selectedCharacter);
                    String uniqueId = profileData.getNonNullString("uniqueId");
                    profileModel.setUniqueId(uniqueId);
                    // These three keys are optional. When one is absent, the new profile keeps the
                    // model default for it.
                    if (profileValues.containsKey("otherSettings")) {
                        String otherSettings = profileData.getNonNullString("otherSettings");
                        profileModel.setOtherSettings(otherSettings);
                    }
                    if (profileValues.containsKey("isCaffeineTracking")) {
                        profileModel.setCaffeineTracking(profileData.getBoolean("isCaffeineTracking"));
                    }
                    if (profileValues.containsKey("caffeineTrackingStartDate")) {
                        profileModel.setCaffeineTrackingStartDate(new Date(Long.parseLong("" + profileData.getLong("caffeineTrackingStartDate"))));
                    }
                    profileModel.setLastUpdatedDate(new Date(Long.parseLong("" + profileData.getLong("lastUpdatedDate"))));
                    ProfileStore.saveProfile(profileModel, application);
                }
            } else {
                syncedGoal = 0.0d;
                isNewer = false;
            }
        } else {
            syncedGoal = 0.0d;
            isNewer = false;
        }
        // Each preference changes only when its key is present; a missing key leaves the local
        // setting alone.
        if (values.containsKey("reminder_key")) {
            AppPreferences.INSTANCE.setRemindersEnabled(dataMap.getBoolean("reminder_key"));
        }
        if (values.containsKey("isColorFilled")) {
            AppPreferences.INSTANCE.setColorFillEnabled(dataMap.getBoolean("isColorFilled"));
        }
        if (values.containsKey("isGroupFillByTypeEnabled")) {
            AppPreferences.INSTANCE.setGroupFillByTypeEnabled(dataMap.getBoolean("isGroupFillByTypeEnabled"));
        }
        // A waters value of the wrong type is logged and treated as absent, which yields a count
        // of 0.
        Object watersObject = values.get("waters");
        ArrayList waterMaps;
        if (watersObject != null) {
            try {
                waterMaps = (ArrayList) watersObject;
            } catch (ClassCastException e2) {
                DataMap.logTypeMismatch("waters", watersObject, "ArrayList<DataMap>", "<null>", e2);
                waterMaps = null;
            }
        } else {
            waterMaps = null;
        }
        int count;
        // Without a waters list nothing else in this branch runs: no water import, no goal rewrite
        // and no appVersionName update.
        if (waterMaps == null) {
            count = 0;
        } else {
            ArrayList waters = WearWaterParser.parse(waterMaps);
            count = waters.size();
            WaterSyncHelper.applyToWaters(waters, application);
            // dailyGoal was read on entry, before saveProfile ran. So this compares the incoming
            // goal with the local goal as it stood before this sync.
            if (syncedGoal != dailyGoal) {
                // store the synced goal on today's logs that still carry another value
                float goal = (float) syncedGoal;
                ArrayList<Water> todayWaterLogs = WaterLogRepository.INSTANCE.getTodayWaterLogs();
                ArrayList<Water> changedWaters = new ArrayList<>();
                for (Water water : todayWaterLogs) {
                    // Both sides are float because syncedGoal was narrowed above. A goal of 2.1
                    // therefore matches a stored 2.1f instead of differing in the low digits of
                    // the double.
                    if (water.getSugAmount() != goal) {
                        water.setSugAmount(goal);
                        changedWaters.add(water);
                    }
                }
                // The Water objects are already changed in memory here. The database write follows
                // only when at least one of them changed.
                if (!changedWaters.isEmpty()) {
                    DataBaseManager dataBaseManager = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                    // All row updates commit together. If any update throws,
                    // setTransactionSuccessful is skipped and endTransaction in finally rolls
                    // every row back.
                    writableDatabase.beginTransaction();
                    try {
                        // One timestamp is formatted for the whole batch, so every row updated
                        // here gets the same update date.
                        String updateDate = WaterUtils.formatDate(new Date());
                        for (Water water : changedWaters) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(dataBaseManager.getKEY_SUGAMT(), Float.valueOf(goal));
                            contentValues.put(dataBaseManager.getKEY_UPDATEDATE(), updateDate);
                            contentValues.put(dataBaseManager.getKEY_ISCLOUDKITUPDATE(), Integer.valueOf(1));
                            String tableWater = dataBaseManager.getTABLE_WATER();
                            String whereClause = dataBaseManager.getKEY_UNIQUEID() + " = ?";
                            writableDatabase.update(tableWater, contentValues, whereClause, new String[]{water.getuniqueid()});
                        }
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                }
            }
            if (values.containsKey("appVersionName")) {
                String versionName = dataMap.getNonNullString("appVersionName");
                AppPreferences.INSTANCE.setWearAppVersionName(versionName == null ? "" : versionName);
                AppPreferences.INSTANCE.getWearAppVersionName();
            }
        }
        // count is the number of waters parsed from the map, not the number of rows changed. The
        // flag reports whether the incoming profile was saved.
        return new ProcessResult(count, isNewer);
    }

    /**
     * Maps a JVM class name to its Kotlin name. A primitive and its box both give the same Kotlin
     * type (int and java.lang.Integer give kotlin.Int). Each kotlin.jvm.internal companion class
     * gives X.Companion, and FunctionN gives kotlin.FunctionN. Any other name returns null.
     */
    public static String toKotlinClassName(String className) {
        // Each case label is the String.hashCode() of the exact name tested inside it, and the
        // equals call rules out another string with the same hash. A new entry needs both, and the
        // label must be recomputed if the string changes.
        switch (className.hashCode()) {
            case -2061550653:
                if (!className.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "kotlin.Double.Companion";
            case -2056817302:
                if (!className.equals("java.lang.Integer")) {
                    return null;
                }
                return "kotlin.Int";
            case -2034166429:
                if (!className.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "kotlin.Cloneable";
            case -1979556166:
                if (!className.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "kotlin.Annotation";
            case -1811142716:
                if (!className.equals("kotlin.jvm.functions.Function10")) {
                    return null;
                }
                return "kotlin.Function10";
            case -1811142715:
                if (!className.equals("kotlin.jvm.functions.Function11")) {
                    return null;
                }
                return "kotlin.Function11";
            case -1811142714:
                if (!className.equals("kotlin.jvm.functions.Function12")) {
                    return null;
                }
                return "kotlin.Function12";
            case -1811142713:
                if (!className.equals("kotlin.jvm.functions.Function13")) {
                    return null;
                }
                return "kotlin.Function13";
            case -1811142712:
                if (!className.equals("kotlin.jvm.functions.Function14")) {
                    return null;
                }
                return "kotlin.Function14";
            case -1811142711:
                if (!className.equals("kotlin.jvm.functions.Function15")) {
                    return null;
                }
                return "kotlin.Function15";
            case -1811142710:
                if (!className.equals("kotlin.jvm.functions.Function16")) {
                    return null;
                }
                return "kotlin.Function16";
            case -1811142709:
                if (!className.equals("kotlin.jvm.functions.Function17")) {
                    return null;
                }
                return "kotlin.Function17";
            case -1811142708:
                if (!className.equals("kotlin.jvm.functions.Function18")) {
                    return null;
                }
                return "kotlin.Function18";
            case -1811142707:
                if (!className.equals("kotlin.jvm.functions.Function19")) {
                    return null;
                }
                return "kotlin.Function19";
            case -1811142685:
                if (!className.equals("kotlin.jvm.functions.Function20")) {
                    return null;
                }
                return "kotlin.Function20";
            case -1811142684:
                if (!className.equals("kotlin.jvm.functions.Function21")) {
                    return null;
                }
                return "kotlin.Function21";
            case -1811142683:
                if (!className.equals("kotlin.jvm.functions.Function22")) {
                    return null;
                }
                return "kotlin.Function22";
            case -1571515090:
                if (!className.equals("java.lang.Comparable")) {
                    return null;
                }
                return "kotlin.Comparable";
            case -1383349348:
                if (!className.equals("java.util.Map")) {
                    return null;
                }
                return "kotlin.collections.Map";
            case -1383343454:
                if (!className.equals("java.util.Set")) {
                    return null;
                }
                return "kotlin.collections.Set";
            case -1325958191:
                if (!className.equals("double")) {
                    return null;
                }
                return "kotlin.Double";
            case -1182275604:
                if (!className.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "kotlin.Byte.Companion";
            case -1062240117:
                if (!className.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "kotlin.CharSequence";
            case -688322466:
                if (!className.equals("java.util.Collection")) {
                    return null;
                }
                return "kotlin.collections.Collection";
            case -527879800:
                if (!className.equals("java.lang.Float")) {
                    return null;
                }
                return "kotlin.Float";
            case -515992664:
                if (!className.equals("java.lang.Short")) {
                    return null;
                }
                return "kotlin.Short";
            case -246476834:
                if (!className.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "kotlin.Char.Companion";
            case -207262728:
                if (!className.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "kotlin.Long.Companion";
            case -165139126:
                if (!className.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "kotlin.collections.Map.Entry";
            case 104431:
                if (!className.equals("int")) {
                    return null;
                }
                return "kotlin.Int";
            case 3039496:
                if (!className.equals("byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 3052374:
                if (!className.equals("char")) {
                    return null;
                }
                return "kotlin.Char";
            case 3327612:
                if (!className.equals("long")) {
                    return null;
                }
                return "kotlin.Long";
            case 64711720:
                if (!className.equals("boolean")) {
                    return null;
                }
                return "kotlin.Boolean";
            case 65821278:
                if (!className.equals("java.util.List")) {
                    return null;
                }
                return "kotlin.collections.List";
            case 77230534:
                if (!className.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "kotlin.Short.Companion";
            case 97526364:
                if (!className.equals("float")) {
                    return null;
                }
                return "kotlin.Float";
            case 109413500:
                if (!className.equals("short")) {
                    return null;
                }
                return "kotlin.Short";
            case 155276373:
                if (!className.equals("java.lang.Character")) {
                    return null;
                }
                return "kotlin.Char";
            case 226173651:
                if (!className.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "kotlin.Enum.Companion";
            case 344809556:
                if (!className.equals("java.lang.Boolean")) {
                    return null;
                }
                return "kotlin.Boolean";
            case 398507100:
                if (!className.equals("java.lang.Byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 398585941:
                if (!className.equals("java.lang.Enum")) {
                    return null;
                }
                return "kotlin.Enum";
            case 398795216:
                if (!className.equals("java.lang.Long")) {
                    return null;
                }
                return "kotlin.Long";
            case 482629606:
                if (!className.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "kotlin.Float.Companion";
            case 499831342:
                if (!className.equals("java.util.Iterator")) {
                    return null;
                }
                return "kotlin.collections.Iterator";
            case 577341676:
                if (!className.equals("java.util.ListIterator")) {
                    return null;
                }
                return "kotlin.collections.ListIterator";
            case 599019395:
                if (!className.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "kotlin.String.Companion";
            case 761287205:
                if (!className.equals("java.lang.Double")) {
                    return null;
                }
                return "kotlin.Double";
            case 1052881309:
                if (!className.equals("java.lang.Number")) {
                    return null;
                }
                return "kotlin.Number";
            case 1063877011:
                if (!className.equals("java.lang.Object")) {
                    return null;
                }
                return "kotlin.Any";
            case 1195259493:
                if (!className.equals("java.lang.String")) {
                    return null;
                }
                return "kotlin.String";
            case 1275614662:
                if (!className.equals("java.lang.Iterable")) {
                    return null;
                }
                return "kotlin.collections.Iterable";
            case 1383693018:
                if (!className.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "kotlin.Boolean.Companion";
            case 1630335596:
                if (!className.equals("java.lang.Throwable")) {
                    return null;
                }
                return "kotlin.Throwable";
            case 1877171123:
                if (!className.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "kotlin.Int.Companion";
            // Function0 to Function9 sit in this inner switch, which is reached only when no outer
            // label matched. A name whose hash equals an outer label returns null there and never
            // gets here.
            default:
                switch (className.hashCode()) {
                    case 80123371:
                        if (!className.equals("kotlin.jvm.functions.Function0")) {
                            return null;
                        }
                        return "kotlin.Function0";
                    case 80123372:
                        if (!className.equals("kotlin.jvm.functions.Function1")) {
                            return null;
                        }
                        return "kotlin.Function1";
                    case 80123373:
                        if (!className.equals("kotlin.jvm.functions.Function2")) {
                            return null;
                        }
                        return "kotlin.Function2";
                    case 80123374:
                        if (!className.equals("kotlin.jvm.functions.Function3")) {
                            return null;
                        }
                        return "kotlin.Function3";
                    case 80123375:
                        if (!className.equals("kotlin.jvm.functions.Function4")) {
                            return null;
                        }
                        return "kotlin.Function4";
                    case 80123376:
                        if (!className.equals("kotlin.jvm.functions.Function5")) {
                            return null;
                        }
                        return "kotlin.Function5";
                    case 80123377:
                        if (!className.equals("kotlin.jvm.functions.Function6")) {
                            return null;
                        }
                        return "kotlin.Function6";
                    case 80123378:
                        if (!className.equals("kotlin.jvm.functions.Function7")) {
                            return null;
                        }
                        return "kotlin.Function7";
                    case 80123379:
                        if (!className.equals("kotlin.jvm.functions.Function8")) {
                            return null;
                        }
                        return "kotlin.Function8";
                    case 80123380:
                        if (!className.equals("kotlin.jvm.functions.Function9")) {
                            return null;
                        }
                        return "kotlin.Function9";
                    default:
                        return null;
                }
        }
    }

    /**
     * Takes the same keys as toKotlinClassName and returns the segment after the last dot of that
     * mapping: java.util.Map$Entry gives "Entry", and every companion class gives "Companion".
     * Change the two tables together.
     */
    public static String toSimpleKotlinName(String className) {
        switch (className.hashCode()) {
            case -2061550653:
                if (!className.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -2056817302:
                if (!className.equals("java.lang.Integer")) {
                    return null;
                }
                return "Int";
            case -2034166429:
                if (!className.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "Cloneable";
            case -1979556166:
                if (!className.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "Annotation";
            case -1811142716:
                if (!className.equals("kotlin.jvm.functions.Function10")) {
                    return null;
                }
                return "Function10";
            case -1811142715:
                if (!className.equals("kotlin.jvm.functions.Function11")) {
                    return null;
                }
                return "Function11";
            case -1811142714:
                if (!className.equals("kotlin.jvm.functions.Function12")) {
                    return null;
                }
                return "Function12";
            case -1811142713:
                if (!className.equals("kotlin.jvm.functions.Function13")) {
                    return null;
                }
                return "Function13";
            case -1811142712:
                if (!className.equals("kotlin.jvm.functions.Function14")) {
                    return null;
                }
                return "Function14";
            case -1811142711:
                if (!className.equals("kotlin.jvm.functions.Function15")) {
                    return null;
                }
                return "Function15";
            case -1811142710:
                if (!className.equals("kotlin.jvm.functions.Function16")) {
                    return null;
                }
                return "Function16";
            case -1811142709:
                if (!className.equals("kotlin.jvm.functions.Function17")) {
                    return null;
                }
                return "Function17";
            case -1811142708:
                if (!className.equals("kotlin.jvm.functions.Function18")) {
                    return null;
                }
                return "Function18";
            case -1811142707:
                if (!className.equals("kotlin.jvm.functions.Function19")) {
                    return null;
                }
                return "Function19";
            case -1811142685:
                if (!className.equals("kotlin.jvm.functions.Function20")) {
                    return null;
                }
                return "Function20";
            case -1811142684:
                if (!className.equals("kotlin.jvm.functions.Function21")) {
                    return null;
                }
                return "Function21";
            case -1811142683:
                if (!className.equals("kotlin.jvm.functions.Function22")) {
                    return null;
                }
                return "Function22";
            case -1571515090:
                if (!className.equals("java.lang.Comparable")) {
                    return null;
                }
                return "Comparable";
            case -1383349348:
                if (!className.equals("java.util.Map")) {
                    return null;
                }
                return "Map";
            case -1383343454:
                if (!className.equals("java.util.Set")) {
                    return null;
                }
                return "Set";
            case -1325958191:
                if (!className.equals("double")) {
                    return null;
                }
                return "Double";
            case -1182275604:
                if (!className.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -1062240117:
                if (!className.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "CharSequence";
            case -688322466:
                if (!className.equals("java.util.Collection")) {
                    return null;
                }
                return "Collection";
            case -527879800:
                if (!className.equals("java.lang.Float")) {
                    return null;
                }
                return "Float";
            case -515992664:
                if (!className.equals("java.lang.Short")) {
                    return null;
                }
                return "Short";
            case -246476834:
                if (!className.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -207262728:
                if (!className.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -165139126:
                if (!className.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "Entry";
            case 104431:
                if (!className.equals("int")) {
                    return null;
                }
                return "Int";
            case 3039496:
                if (!className.equals("byte")) {
                    return null;
                }
                return "Byte";
            case 3052374:
                if (!className.equals("char")) {
                    return null;
                }
                return "Char";
            case 3327612:
                if (!className.equals("long")) {
                    return null;
                }
                return "Long";
            case 64711720:
                if (!className.equals("boolean")) {
                    return null;
                }
                return "Boolean";
            case 65821278:
                if (!className.equals("java.util.List")) {
                    return null;
                }
                return "List";
            case 77230534:
                if (!className.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 97526364:
                if (!className.equals("float")) {
                    return null;
                }
                return "Float";
            case 109413500:
                if (!className.equals("short")) {
                    return null;
                }
                return "Short";
            case 155276373:
                if (!className.equals("java.lang.Character")) {
                    return null;
                }
                return "Char";
            case 226173651:
                if (!className.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 344809556:
                if (!className.equals("java.lang.Boolean")) {
                    return null;
                }
                return "Boolean";
            case 398507100:
                if (!className.equals("java.lang.Byte")) {
                    return null;
                }
                return "Byte";
            case 398585941:
                if (!className.equals("java.lang.Enum")) {
                    return null;
                }
                return "Enum";
            case 398795216:
                if (!className.equals("java.lang.Long")) {
                    return null;
                }
                return "Long";
            case 482629606:
                if (!className.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 499831342:
                if (!className.equals("java.util.Iterator")) {
                    return null;
                }
                return "Iterator";
            case 577341676:
                if (!className.equals("java.util.ListIterator")) {
                    return null;
                }
                return "ListIterator";
            case 599019395:
                if (!className.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 761287205:
                if (!className.equals("java.lang.Double")) {
                    return null;
                }
                return "Double";
            case 1052881309:
                if (!className.equals("java.lang.Number")) {
                    return null;
                }
                return "Number";
            case 1063877011:
                if (!className.equals("java.lang.Object")) {
                    return null;
                }
                return "Any";
            case 1195259493:
                if (!className.equals("java.lang.String")) {
                    return null;
                }
                return "String";
            case 1275614662:
                if (!className.equals("java.lang.Iterable")) {
                    return null;
                }
                return "Iterable";
            case 1383693018:
                if (!className.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 1630335596:
                if (!className.equals("java.lang.Throwable")) {
                    return null;
                }
                return "Throwable";
            case 1877171123:
                if (!className.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "Companion";
            default:
                switch (className.hashCode()) {
                    case 80123371:
                        if (!className.equals("kotlin.jvm.functions.Function0")) {
                            return null;
                        }
                        return "Function0";
                    case 80123372:
                        if (!className.equals("kotlin.jvm.functions.Function1")) {
                            return null;
                        }
                        return "Function1";
                    case 80123373:
                        if (!className.equals("kotlin.jvm.functions.Function2")) {
                            return null;
                        }
                        return "Function2";
                    case 80123374:
                        if (!className.equals("kotlin.jvm.functions.Function3")) {
                            return null;
                        }
                        return "Function3";
                    case 80123375:
                        if (!className.equals("kotlin.jvm.functions.Function4")) {
                            return null;
                        }
                        return "Function4";
                    case 80123376:
                        if (!className.equals("kotlin.jvm.functions.Function5")) {
                            return null;
                        }
                        return "Function5";
                    case 80123377:
                        if (!className.equals("kotlin.jvm.functions.Function6")) {
                            return null;
                        }
                        return "Function6";
                    case 80123378:
                        if (!className.equals("kotlin.jvm.functions.Function7")) {
                            return null;
                        }
                        return "Function7";
                    case 80123379:
                        if (!className.equals("kotlin.jvm.functions.Function8")) {
                            return null;
                        }
                        return "Function8";
                    case 80123380:
                        if (!className.equals("kotlin.jvm.functions.Function9")) {
                            return null;
                        }
                        return "Function9";
                    default:
                        return null;
                }
        }
    }
}

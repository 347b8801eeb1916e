package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;

import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Static helpers and shared constants. Instances are never created.
 */
public abstract class CommonUtils {
    /**
     * Indexed by the 4-bit AAC sampling frequency index, 0 to 12. Index 4 gives 44100.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Indexed by the 4-bit AAC channel configuration, 0 to 15. Each entry is a channel count, and
     * -1 marks configurations that parseAudioSpecificConfig rejects.
     */
    public static final int[] AAC_CHANNEL_CONFIGS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final AttributeKey SECURITY_LEVEL_KEY = new AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final AttributeKey CLIENT_EAG_ATTRS_KEY = new AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs");
    public static final ObjectPool3 OBJECT_POOL = new ObjectPool3(17);
    public static final ProviderConstants PROVIDER_CONSTANTS = new ProviderConstants(17);
    public static final HealthDataHelper HEALTH_DATA_HELPER = new HealthDataHelper(17);
    public static final FeatureDispatcher FEATURE_DISPATCHER = new FeatureDispatcher(17);
    public static final Dispatcher2 DISPATCHER = new Dispatcher2(17);
    public static final CupDataRepository CUP_DATA_REPOSITORY = new CupDataRepository(17);
    public static final InsetsSource INSETS_SOURCE = new InsetsSource(17);

    /**
     * Sets the line height to i pixels by adding the gap from the font's own height. For example,
     * metrics of 20 and i = 24 add 4. When they are equal, the existing spacing is left untouched.
     */
    public static void setTextLineSpacing(TextView textView, int i) {
        CompatHelpers.checkNonNegative(i);
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (i != fontMetricsInt) {
            textView.setLineSpacing(i - fontMetricsInt, 1.0f);
        }
    }

    /**
     * Doubles and Longs keep their type under "value". Everything else, Integer included, is
     * stored as its toString(). A null obj throws.
     */
    public static void putValueInBundle(Object obj, Bundle bundle) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * Returns the default obj when str is absent or maps to null, and the stored value when it is
     * an instance of cls. Any other type is reported through MultiHandler.throwIllegalState.
     */
    public static Object getTypedBundleValue(Bundle bundle, String str, Class cls, Object obj) {
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        String canonicalName = cls.getCanonicalName();
        MultiHandler.throwIllegalState(ComposeTraceUtils.concat(obj2.getClass().getCanonicalName(), "]", StringUtils.concat("Invalid conditional user property field type. '", str, "' expected [", canonicalName, "] but was [")));
        return null;
    }

    /**
     * Returns the executor wrapped inside an ExecutorBackedCloseable instead of wrapping it again.
     * This is the inverse of fromExecutor.
     */
    public static final Executor toExecutor(CoroutineExecutor coroutineExecutor) {
        Executor executor;
        ExecutorBackedCloseable executorBackedCloseable = coroutineExecutor instanceof ExecutorBackedCloseable ? (ExecutorBackedCloseable) coroutineExecutor : null;
        if (executorBackedCloseable != null && (executor = executorBackedCloseable.getExecutor()) != null) {
            return executor;
        }
        return new ExecutorDispatcher2(coroutineExecutor);
    }

    public static final void touchInteger(int i) {
        new Integer(i);
    }

    /**
     * The key is checked first. A null key is reported even when the value is also null.
     */
    public static void requireNonNullEntry(Object obj, Object obj2) {
        if (obj != null) {
            if (obj2 == null) {
                throw new NullPointerException("null value in entry: " + obj + "=null");
            }
            return;
        }
        Preconditions2.throwNpe(SqlBuilder.concatMessage(obj2, "null key in entry: null="));
    }

    /**
     * Zero passes. Only values below zero are reported.
     */
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            MultiHandler.throwNegativeValue(i, str);
        }
    }

    /**
     * Builds an explicit intent for ActionCallbackBroadcastReceiver that is limited to this
     * package. Each parameter is sent as its key's name paired with its value.
     */
    public static Intent createCallbackIntent(Context context, Class cls, int i, ActionParameters2 actionParameters2) {
        Intent putExtra = new Intent(context, ActionCallbackBroadcastReceiver.class).setPackage(context.getPackageName()).putExtra("ActionCallbackBroadcastReceiver:callbackClass", cls.getCanonicalName()).putExtra("ActionCallbackBroadcastReceiver:appWidgetId", i);
        // The parameters object must be an mw6, otherwise a ClassCastException is thrown.
        Map unmodifiableMap = Collections.unmodifiableMap(((mw6) actionParameters2).a);
        ArrayList arrayList = new ArrayList(unmodifiableMap.size());
        Iterator it = unmodifiableMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(new AnyPair(((ParameterKey) entry.getKey()).getName(), entry.getValue()));
        }
        AnyPair[] anyPairArr = (AnyPair[]) arrayList.toArray(new AnyPair[0]);
        return putExtra.putExtra("ActionCallbackBroadcastReceiver:parameters", CursorListHelper.toBundle((AnyPair[]) Arrays.copyOf(anyPairArr, anyPairArr.length)));
    }

    /**
     * The getClass() calls throw on null arguments. For example, "prefs.pb" resolves to
     * <filesDir>/datastore/prefs.pb.
     */
    public static final File getDataStoreFile(Context context, String str) {
        context.getClass();
        str.getClass();
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(str));
    }

    /**
     * Accepts either case. "0aFF" gives {10, -1}, and an empty string gives an empty array. Odd
     * length or a non-hex character is rejected.
     */
    public static byte[] hexToBytes(String str) {
        if (str.length() % 2 != 0) {
            MultiHandler.throwIllegalArgument("Expected a string of even length");
            return null;
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            int digit = Character.digit(str.charAt(i2), 16);
            int digit2 = Character.digit(str.charAt(i2 + 1), 16);
            if (digit == -1 || digit2 == -1) {
                MultiHandler.throwIllegalArgument("input is not hexadecimal");
                return null;
            }
            // The value runs from 0 to 255. The cast wraps 128 to 255 into negative bytes.
            bArr[i] = (byte) ((digit * 16) + digit2);
        }
        return bArr;
    }

    /**
     * Checks only display 0, and returns true only when HDR type 1 is listed among its supported
     * types.
     */
    public static boolean isHdrDisplayAvailable(Context context) {
        Display.HdrCapabilities hdrCapabilities;
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display = displayManager != null ? displayManager.getDisplay(0) : null;
        if (display != null && display.isHdr() && (hdrCapabilities = display.getHdrCapabilities()) != null) {
            for (int i : hdrCapabilities.getSupportedHdrTypes()) {
                if (i == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This is the lowercase inverse of hexToBytes. The & 255 mask maps negative bytes to 128 to
     * 255, so -1 becomes "ff".
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            int i = b & 255;
            sb.append("0123456789abcdef".charAt(i / 16));
            sb.append("0123456789abcdef".charAt(i % 16));
        }
        return sb.toString();
    }

    /**
     * Equal sizes plus containsAll means equal under set semantics. A NullPointerException or
     * ClassCastException from containsAll counts as not equal.
     */
    public static boolean setEquals(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set2 = (Set) obj;
        try {
            if (set.size() == set2.size()) {
                if (set.containsAll(set2)) {
                    return true;
                }
            }
            return false;
        } catch (NullPointerException unused) {
            return false;
        } catch (ClassCastException unused2) {
            return false;
        }
    }

    /**
     * When set is already a cj9, its predicate and the new one are chained, existing first, over
     * the underlying set instead of stacking views. SortedSet inputs get a dj9 so that they stay
     * sorted.
     */
    public static cj9 filterSet(Set set, by7 predicate) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            if (sortedSet instanceof cj9) {
                cj9 filteredSet = (cj9) sortedSet;
                by7 predicate2 = filteredSet.b;
                predicate2.getClass();
                PredicateChain predicateChain = new PredicateChain(Arrays.asList(predicate2, predicate));
                SortedSet sortedSet2 = (SortedSet) filteredSet.set;
                return new dj9(sortedSet2, predicateChain);
            }
            return new dj9(sortedSet, predicate);
        }
        if (set instanceof cj9) {
            cj9 filteredSet3 = (cj9) set;
            by7 predicate3 = filteredSet3.b;
            predicate3.getClass();
            PredicateChain predicateChain2 = new PredicateChain(Arrays.asList(predicate3, predicate));
            Set set2 = (Set) filteredSet3.set;
            return new cj9(set2, predicateChain2);
        }
        set.getClass();
        return new cj9(set, predicate);
    }

    /**
     * Unwraps an ExecutorDispatcher2 back to its CoroutineExecutor, so converting one way and then
     * back yields the original object.
     */
    public static final CoroutineExecutor fromExecutor(Executor executor) {
        CoroutineExecutor coroutineExecutor;
        ExecutorDispatcher2 executorDispatcher2 = executor instanceof ExecutorDispatcher2 ? (ExecutorDispatcher2) executor : null;
        if (executorDispatcher2 != null && (coroutineExecutor = executorDispatcher2.coroutineExecutor) != null) {
            return coroutineExecutor;
        }
        return new ExecutorCoroutineAdapter(executor);
    }

    /**
     * Throws on the first element found. An empty list yields ALLOW.
     */
    public static AccessDecision checkNoElements(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw StringFormatter.unexpectedElement(it);
        }
        return AccessDecision.ALLOW;
    }

    /**
     * Index 15 is an escape followed by an explicit 24-bit rate, which needs at least 24 bits
     * left. Indexes 13 and 14 are rejected.
     */
    public static int readAacSampleRate(BitReader bitReader) throws MalformedContentException {
        int readBits = bitReader.readBits(4);
        if (readBits == 15) {
            if (bitReader.bitsLeft() >= 24) {
                return bitReader.readBits(24);
            }
            throw MalformedContentException.wrap(null, "AAC header insufficient data");
        }
        if (readBits < 13) {
            return SAMPLE_RATES[readBits];
        }
        throw MalformedContentException.wrap(null, "AAC header wrong Sampling Frequency Index");
    }

    /**
     * Sums element hashes, with null counting as 0, and int overflow wraps. The result does not
     * depend on iteration order.
     */
    public static int setHashCode(Set set) {
        int i = 0;
        for (Object obj : set) {
            i = ~~(i + (obj != null ? obj.hashCode() : 0));
        }
        return i;
    }

    public static UnionSet unionView(Set set, ArrayUnwrapper arrayUnwrapper) {
        r63.s(set, "set1");
        r63.s(arrayUnwrapper, "set2");
        return new UnionSet(set, arrayUnwrapper);
    }

    /**
     * A signed byte above -65 is anything outside 0x80..0xBF, the UTF-8 continuation range. ASCII
     * and lead bytes (0xC0..0xFF) return true.
     */
    public static boolean isUtf8StartByte(byte b) {
        return b > -65;
    }

    public static LazyValue2 createLazy(final LazyMode lazyMode, final Function0 initializer) {
        ReminderSyncWorker reminderSyncWorker = ReminderSyncWorker.KIND_4;
        lazyMode.getClass();
        initializer.getClass();
        final Object obj = reminderSyncWorker;
        switch (lazyMode) {
            case NONE:
                UnsafeLazy unsafeLazy = new UnsafeLazy();
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = obj;
                return unsafeLazy;
            case PUBLICATION:
                PublicationLazy publicationLazy = new PublicationLazy();
                publicationLazy.initializer = initializer;
                publicationLazy.value = obj;
                return publicationLazy;
            case SYNCHRONIZED:
                return new LazyValue(initializer);
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public static LazyValue createSynchronizedLazy(Function0 initializer) {
        initializer.getClass();
        return new LazyValue(initializer);
    }

    /**
     * This mutates the passed cup: its size is replaced by WaterVolumes.toFluidOunces, so a second
     * call converts it again. Returns true only when something was logged.
     */
    public static boolean logCupIntake(CommonCup commonCup) {
        commonCup.setCupsize(WaterVolumes.toFluidOunces(commonCup.getDrinkType(), commonCup.getCupsize()));
        Alignment2 sharedInstance = Alignment2.TYPE_FOUR;
        Date date = new Date();
        if (commonCup.getCupType() == CupType.NORMAL) {
            // NORMAL cups are saved as a single Water record with a fresh random unique id and the
            // same timestamp used for creation. Other cup types are logged only if they have
            // ingredients.
            Water createWater = CupWaterFactory.createWater(commonCup, WMApplication.instanceHolder.getInstatnce(), date);
            if (createWater != null) {
                createWater.setuniqueid(UUID.randomUUID().toString());
                createWater.setDate(date);
                Alignment2.saveWater(sharedInstance, createWater);
                return true;
            }
        } else if (!commonCup.getIngredients().isEmpty()) {
            CupLogger.log(commonCup, date, true);
            return true;
        }
        return false;
    }

    /**
     * Sizes the table so that i elements stay under the 0.75 load factor. For example, 2 gives 3,
     * 10 gives ceil(13.33) = 14, and 2^30 or more gives Integer.MAX_VALUE. Negative sizes are
     * rejected.
     */
    public static HashSet newHashSetWithExpectedSize(int i) {
        checkNonNegative(i, "expectedSize");
        int i2 = i < 3 ? i + 1 : i < 1073741824 ? (int) Math.ceil(i / 0.75d) : Integer.MAX_VALUE;
        return new HashSet(i2);
    }

    /**
     * A model whose uniqueId is non-empty keeps its identity fields. A new one gets a single UUID
     * as both drink id and unique id, drinkType 1, the current date, and the next order index.
     */
    public static void prepareOtherDrink(OtherDrinkModel otherDrinkModel, WMApplication application) {
        otherDrinkModel.getClass();
        application.getClass();
        if (otherDrinkModel.getUniqueId().length() > 0) {
            otherDrinkModel.setDrinkType(otherDrinkModel.getDrinkType());
            otherDrinkModel.setDrinkId(otherDrinkModel.getDrinkId());
            otherDrinkModel.setUniqueId(otherDrinkModel.getUniqueId());
            otherDrinkModel.setDate(otherDrinkModel.getDate());
            otherDrinkModel.setOrderIndex(otherDrinkModel.getOrderIndex());
        } else {
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            otherDrinkModel.setDrinkType(1);
            otherDrinkModel.setDrinkId(uuid);
            otherDrinkModel.setUniqueId(uuid);
            otherDrinkModel.setDate(new Date());
            otherDrinkModel.setOrderIndex(OtherDrinkQueries.getMaxOrderIndex(application) + 1);
        }
        String valueOf = String.valueOf(otherDrinkModel.getHydrationFactor());
        String valueOf2 = String.valueOf(otherDrinkModel.getCaffeine_value());
        // Commas become dots so that Double.parseDouble accepts comma-decimal text. Any other bad
        // text throws NumberFormatException.
        String replace = StringReplacer.replace(valueOf, ",", ".");
        String replace2 = StringReplacer.replace(valueOf2, ",", ".");
        otherDrinkModel.setName(otherDrinkModel.getName());
        otherDrinkModel.setLastUpdatedDate(new Date());
        // Every save marks the drink as updated, not yet synced, not archived, and stamps
        // lastUpdatedDate with now.
        otherDrinkModel.setCloudKitUpdate(true);
        otherDrinkModel.setCloudKitSync(false);
        otherDrinkModel.setArchived(false);
        otherDrinkModel.setHydrationFactor(Double.parseDouble(replace));
        otherDrinkModel.setIcon(otherDrinkModel.getIcon());
        otherDrinkModel.setColor(otherDrinkModel.getColor());
        otherDrinkModel.setActive(otherDrinkModel.isActive());
        otherDrinkModel.setCaffeine_value(Double.parseDouble(replace2));
    }

    /**
     * Parses an AAC AudioSpecificConfig. For example, object type 2, frequency index 4 and channel
     * configuration 2 give 44100 Hz with 2 channels. When z is false, the type-specific config
     * after the channel field is not read.
     */
    public static AudioConfig parseAudioSpecificConfig(BitReader bitReader, boolean z) throws MalformedContentException {
        int readBits = bitReader.readBits(5);
        if (readBits == 31) {
            // Object type 31 is an escape: six more bits follow and 32 is added, so escaped types
            // run from 32 to 95.
            readBits = bitReader.readBits(6) + 32;
        }
        int readAacSampleRate = readAacSampleRate(bitReader);
        int readBits2 = bitReader.readBits(4);
        // The codec string uses the object type read first, so types 5 and 29 stay in it even
        // after the lines below replace readBits.
        String concat = ComposeTraceUtils.concat(readBits, "mp4a.40.");
        // Types 5 and 29 carry an extension sample rate and then the underlying object type. The
        // later rate replaces the first one.
        if (readBits == 5 || readBits == 29) {
            readAacSampleRate = readAacSampleRate(bitReader);
            int readBits3 = bitReader.readBits(5);
            if (readBits3 == 31) {
                readBits3 = bitReader.readBits(6) + 32;
            }
            readBits = readBits3;
            // For underlying type 22, the channel configuration is read again after the object
            // type.
            if (readBits == 22) {
                readBits2 = bitReader.readBits(4);
            }
        }
        if (z) {
            if (readBits != 1 && readBits != 2 && readBits != 3 && readBits != 4 && readBits != 6 && readBits != 7 && readBits != 17) {
                switch (readBits) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw MalformedContentException.create("Unsupported audio object type: ".concat(String.valueOf(readBits)));
                }
            }
            if (bitReader.readFlag()) {
                Log2.warn("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            // When dependsOnCoreCoder is set, the 14-bit core coder delay is skipped.
            if (bitReader.readFlag()) {
                bitReader.skipBits(14);
            }
            boolean readFlag = bitReader.readFlag();
            // Channel configuration 0 is handed to hz8.j() and no AudioConfig is returned.
            if (readBits2 == 0) {
                hz8.j();
                return null;
            }
            // Types 6 and 20 carry a 3-bit layer number that is not used here.
            if (readBits == 6 || readBits == 20) {
                bitReader.skipBits(3);
            }
            if (readFlag) {
                // Each skip must match the bit layout for its type, otherwise the epConfig read
                // below lands on the wrong bits.
                if (readBits == 22) {
                    bitReader.skipBits(16);
                }
                if (readBits == 17 || readBits == 19 || readBits == 20 || readBits == 23) {
                    bitReader.skipBits(3);
                }
                bitReader.skipBits(1);
            }
            // Error-resilient types end with a 2-bit epConfig. Values 2 and 3 are rejected.
            switch (readBits) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int readBits4 = bitReader.readBits(2);
                    if (readBits4 == 2 || readBits4 == 3) {
                        throw MalformedContentException.create("Unsupported epConfig: ".concat(String.valueOf(readBits4)));
                    }
                    break;
            }
        }
        // The 4-bit channel configuration indexes the table. Entries of -1 end in an exception.
        int i = AAC_CHANNEL_CONFIGS[readBits2];
        if (i != -1) {
            return new AudioConfig(readAacSampleRate, i, concat);
        }
        throw MalformedContentException.wrap(null, null);
    }

    /**
     * Runs only while the "wsoundenb" preference is true, which is the default. The holder is
     * created once under a lock on StreamListenerAdapter.lock and is built from the application
     * context.
     */
    public static void playCupLogSound(Context context) {
        StreamListenerAdapter soundPlayer;
        if (SqlBuilder.getBoolean(WMApplication.instanceHolder, "wsoundenb", true)) {
            Object lock = StreamListenerAdapter.lock;
            StreamListenerAdapter soundPlayer2 = StreamListenerAdapter.instance;
            if (soundPlayer2 == null) {
                synchronized (lock) {
                    soundPlayer = StreamListenerAdapter.instance;
                    if (soundPlayer == null) {
                        soundPlayer = new StreamListenerAdapter(Objects.requireNonNull(context.getApplicationContext()));
                        StreamListenerAdapter.instance = soundPlayer;
                    }
                }
                soundPlayer2 = soundPlayer;
            }
            Integer num = (Integer) ((LinkedHashMap) soundPlayer2.cache).get("CupLogSound");
            if (num != null) {
                int intValue = num.intValue();
                if (((LinkedHashSet) soundPlayer2.listener).contains(num)) {
                    // When the id is not in the holder's listener set, playback is deferred to a
                    // SoundPool load-complete listener. Registering it replaces any listener
                    // already set on that pool.
                    soundPlayer2.playSound(context, intValue);
                } else {
                    ((SoundPool) soundPlayer2.value).setOnLoadCompleteListener(new SoundLoadListener(intValue, soundPlayer2, context));
                }
            }
        }
    }

    /**
     * Each call reads the stored events once and removes the file in the finally block, whether or
     * not reading succeeded. It returns an empty map when nothing could be read, never null.
     */
    public static final synchronized ListMultiMap loadPersistedAppEvents() {
        Context applicationContext = AppContextProvider.getApplicationContext();
        ListMultiMap listMultiMap = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputWrapper(new BufferedInputStream(applicationContext.openFileInput("AppEventsLogger.persistedevents")));
            try {
                Object readObject = objectInputStream.readObject();
                readObject.getClass();
                listMultiMap = (ListMultiMap) readObject;
            } catch (Throwable th) {
                CursorUtils.closeWithSuppressed(objectInputStream, th);
                throw th;
            }
            objectInputStream.close();
        } catch (FileNotFoundException unused) {
            // No events have been persisted.
        } catch (IOException | ClassNotFoundException e) {
            Log.w("px", "Got unexpected exception while reading events: ", e);
        } finally {
            // The file is removed once it has been read, whatever the outcome.
            try {
                applicationContext.getFileStreamPath("AppEventsLogger.persistedevents").delete();
            } catch (Exception e2) {
                Log.w("px", "Got unexpected exception when removing events file: ", e2);
            }
        }
        return listMultiMap == null ? new ListMultiMap() : listMultiMap;
    }

    /**
     * Mode 0 replaces any existing file. After an IOException the file is deleted so that a partly
     * written file is not loaded later.
     */
    public static final void savePersistedAppEvents(ListMultiMap listMultiMap) {
        Context applicationContext = AppContextProvider.getApplicationContext();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(applicationContext.openFileOutput("AppEventsLogger.persistedevents", 0)));
            try {
                objectOutputStream.writeObject(listMultiMap);
            } catch (Throwable th) {
                CursorUtils.closeWithSuppressed(objectOutputStream, th);
                throw th;
            }
            objectOutputStream.close();
        } catch (IOException e) {
            Log.w("px", "Got unexpected exception while persisting events: ", e);
            try {
                applicationContext.getFileStreamPath("AppEventsLogger.persistedevents").delete();
            } catch (Exception unused) {
                // Removing the partial file is best effort.
            }
        }
    }
}

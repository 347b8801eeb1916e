/*
 * Process-wide registry that holds one instance of each shared helper, built eagerly through the
 * static instance field. The constructor first creates every object into locals and sets initial
 * fields on a few of them. Only then does it assign all the final fields. Sixteen of its thirty
 * fields hold classes from the ads package, each built with its no-argument constructor. The rest
 * are app-side helpers such as pools, timers, request state and the platform helper.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.ads.zzbez;
import com.google.android.gms.internal.ads.zzbgl;
import com.google.android.gms.internal.ads.zzbha;
import com.google.android.gms.internal.ads.zzbik;
import com.google.android.gms.internal.ads.zzbjd;
import com.google.android.gms.internal.ads.zzbtn;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzcdn;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzcfa;
import com.google.android.gms.internal.ads.zzcfl;
import com.google.android.gms.internal.ads.zzcfs;
import com.google.android.gms.internal.ads.zzcih;
import com.google.android.gms.internal.ads.zzcky;
import com.google.android.gms.internal.ads.zzekv;

public final class ServiceContainer {
    /**
     * Built once during class initialization; the JVM's class-init locking lets every thread see
     * this same constructed container.
     */
    public static final ServiceContainer instance = new ServiceContainer();
    public final ObjectPool3 objectPool;
    public final BufferPool bufferPool;
    public final ScreenStateHolder screenStateHolder;
    public final zzcky adsUtility;
    public final zzcfa adsRuntime;
    public final PlatformHelper platformHelper;
    public final zzbez adsConfig;
    public final zzcer adsCache;
    public final AppVolumeSettings appVolumeSettings;
    public final zzbgl adsMonitor;
    public final TimeSource timeSource;
    public final ElapsedTimer elapsedTimer;
    public final zzbik adsRegistry;
    public final zzbjd adsTracker;
    public final AdServiceHelper adServiceHelper;
    public final zzcay adsLogger;
    public final zzcfl adsScheduler;
    public final zzbtn adsLoader;
    public final RequestCallback requestCallback;
    public final RequestState requestState;
    public final ProviderConstants providerConstants;
    public final FeatureDispatcher featureDispatcher;
    public final zzbul adsReporter;
    public final ServiceFactory serviceFactory;
    public final zzekv adsSignals;
    public final zzbha adsSettings;
    public final zzcdn adsStorage;
    public final ReceiverRegistry receiverRegistry;
    public final zzcih adsWebView;
    public final zzcfs adsThreads;

    public ServiceContainer() {
        ObjectPool3 newObjectPool = new ObjectPool3(19);
        BufferPool newBufferPool = new BufferPool(28);
        ScreenStateHolder newScreenStateHolder = new ScreenStateHolder();
        zzcky newAdsUtility = new zzcky();
        zzcfa newAdsRuntime = new zzcfa();
        // API 30 and above use a dedicated platform helper.
        PlatformHelper newPlatformHelper = Build.VERSION.SDK_INT >= 30 ? new PlatformHelperApi30() : new PlatformHelper();
        zzbez newAdsConfig = new zzbez();
        zzcer newAdsCache = new zzcer();
        AppVolumeSettings newAppVolumeSettings = new AppVolumeSettings();
        // Volume settings start unmuted at full volume, 1.0.
        newAppVolumeSettings.muted = false;
        newAppVolumeSettings.volume = 1.0F;
        zzbgl newAdsMonitor = new zzbgl();
        // The time source is the shared DefaultTimeSource singleton, not a new object, so other
        // holders of that singleton share it.
        TimeSource newTimeSource = DefaultTimeSource.getInstance();
        ElapsedTimer newElapsedTimer = new ElapsedTimer();
        // The elapsed timer starts from a zero start time.
        newElapsedTimer.startTime = 0L;
        zzbik newAdsRegistry = new zzbik();
        zzbjd newAdsTracker = new zzbjd();
        AdServiceHelper newAdServiceHelper = new AdServiceHelper();
        zzcay newAdsLogger = new zzcay();
        zzcfl newAdsScheduler = new zzcfl();
        zzbtn newAdsLoader = new zzbtn();
        // The request state is then cleared field by field: inactive, with no listener, request,
        // handler or response.
        RequestState newRequestState = new RequestState(0);
        newRequestState.listener = null;
        newRequestState.active = false;
        newRequestState.request = null;
        newRequestState.handler = null;
        newRequestState.response = null;
        RequestCallback newRequestCallback = new RequestCallback(5, (byte) 0);
        ProviderConstants newProviderConstants = new ProviderConstants(19);
        FeatureDispatcher newFeatureDispatcher = new FeatureDispatcher(19);
        zzbul newAdsReporter = new zzbul();
        ServiceFactory newServiceFactory = new ServiceFactory(1);
        zzekv newAdsSignals = new zzekv();
        zzbha newAdsSettings = new zzbha();
        zzcdn newAdsStorage = new zzcdn();
        ReceiverRegistry newReceiverRegistry = new ReceiverRegistry();
        zzcih newAdsWebView = new zzcih();
        zzcfs newAdsThreads = new zzcfs();
        // Fields are assigned only after every local exists. If any constructor above throws, no
        // partial container is stored, and class initialization fails with an
        // ExceptionInInitializerError.
        this.objectPool = newObjectPool;
        this.bufferPool = newBufferPool;
        this.screenStateHolder = newScreenStateHolder;
        this.adsUtility = newAdsUtility;
        this.adsRuntime = newAdsRuntime;
        this.platformHelper = newPlatformHelper;
        this.adsConfig = newAdsConfig;
        this.adsCache = newAdsCache;
        this.appVolumeSettings = newAppVolumeSettings;
        this.adsMonitor = newAdsMonitor;
        this.timeSource = newTimeSource;
        this.elapsedTimer = newElapsedTimer;
        this.adsRegistry = newAdsRegistry;
        this.adsTracker = newAdsTracker;
        this.adServiceHelper = newAdServiceHelper;
        this.adsLogger = newAdsLogger;
        this.adsScheduler = newAdsScheduler;
        this.adsLoader = newAdsLoader;
        this.requestCallback = newRequestCallback;
        this.requestState = newRequestState;
        this.providerConstants = newProviderConstants;
        this.featureDispatcher = newFeatureDispatcher;
        this.adsReporter = newAdsReporter;
        this.serviceFactory = newServiceFactory;
        this.adsSignals = newAdsSignals;
        this.adsSettings = newAdsSettings;
        this.adsStorage = newAdsStorage;
        this.receiverRegistry = newReceiverRegistry;
        this.adsWebView = newAdsWebView;
        this.adsThreads = newAdsThreads;
    }
}

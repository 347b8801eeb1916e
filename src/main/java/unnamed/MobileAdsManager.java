package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzbrl;
import com.google.android.gms.internal.ads.zzbrm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MobileAdsManager {
    public static MobileAdsManager instance;
    public ContextScopedView appOpenAdLoader;
    public ContextScopedView interstitialAdLoader;
    public VideoControllerService mobileAdsSetting;
    public ContextScopedView rewardedAdLoader;
    public final Object initLock = new Object();
    public boolean initialized = false;
    public boolean initializing = false;
    public final Object settingsLock = new Object();
    /**
     * Starts with an empty list and the DEFAULT personalization state.
     */
    public AdConfiguration requestConfiguration = new AdConfiguration(new ArrayList(), PersonalizationState.DEFAULT);
    public final ArrayList pendingCallbacks = new ArrayList();

    static {
        new HashSet(Arrays.asList(new AdFormatType[]{AdFormatType.APP_OPEN_AD, AdFormatType.INTERSTITIAL, AdFormatType.REWARDED}));
    }

    public MobileAdsManager() {
    }

    /**
     * Builds one entry per record, keyed by zza. A true zzb gives READY and false gives NOT_READY,
     * with zzd and zzc passed on. Records with duplicate keys keep the last one, and an empty list
     * gives an empty map.
     */
    public static zzbrm toInitializationStatus(List list) {
        HashMap hashMap = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            zzbrd zzbrd = (zzbrd) it.next();
            hashMap.put(zzbrd.zza, new zzbrl(zzbrd.zzb ? ReadyState.READY : ReadyState.NOT_READY, zzbrd.zzd, zzbrd.zzc));
        }
        return new zzbrm(hashMap);
    }

    public static MobileAdsManager getInstance() {
        MobileAdsManager mobileAdsManager;
        // The check and the creation share the lock, so concurrent first calls still return the
        // same object.
        synchronized (MobileAdsManager.class) {
            if (instance == null) {
                instance = new MobileAdsManager();
            }
            mobileAdsManager = instance;
        }
        return mobileAdsManager;
    }

    public final void initialize(Context context) {
        // Loads only while no service is stored; later calls keep the first one.
        if (this.mobileAdsSetting == null) {
            VideoControllerService videoControllerService = (VideoControllerService) new SettingManagerLoader(AdsProvider.INSTANCE.client, context).load(context, false);
            this.mobileAdsSetting = videoControllerService;
        }
    }

    public final void initializeSettings() {
        VideoControllerService videoControllerService = this.mobileAdsSetting;
        // Does nothing until initialize has stored a service.
        if (videoControllerService != null) {
            try {
                videoControllerService.pause();
                this.mobileAdsSetting.registerCallback(null, new ObjectWrapper(null));
            } catch (RemoteException e) {
                AdsLogger.warningWithThrowable("MobileAdsSettingManager initialization failed", e);
            }
        }
    }
}

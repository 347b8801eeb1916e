/*
 * Two-argument suspend lambda that carries four captured objects and picks one of five bodies by
 * kind. invoke builds a fresh copy through create with the given continuation and runs
 * invokeSuspend on it with the unit value, so every call starts from the captured objects. No body
 * suspends: each runs straight through on the calling coroutine and returns unit. The bodies cover
 * caffeine amount formatting, sync-change callbacks, resetting two Compose states, loading font
 * typefaces from assets and starting a native ad load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.RemoteException;

import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzbkc;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzbye;

import java.util.List;

public final class MultiStepSuspendLambda extends jaa implements f44 {
    /**
     * The four captured values have different types for each kind, and create and invokeSuspend
     * cast them in the same order, so a new kind must keep both switches in step.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public MultiStepSuspendLambda(Object first, Object second, Object third, Object fourth, l62 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final l62 create(Object obj, l62 continuation) {
        int i = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 3 builds a kind 4 copy, which matches the default branch of
        // invokeSuspend.
        switch (i) {
            case 0:
                return new MultiStepSuspendLambda((CaffeineSearchViewModel) first, (CaffeineModel) second, (PremiumActions) third, (f44) fourth, continuation, 0);
            case 1:
                return new MultiStepSuspendLambda((c44) first, (FirestoreSyncManager) second, (c44) third, (zj8) fourth, continuation, 1);
            case 2:
                return new MultiStepSuspendLambda((AddDrinkUiState) first, (List) second, (MutableState) third, (MutableState) fourth, continuation, 2);
            case 3:
                return new MultiStepSuspendLambda((j66) first, (Context) second, (String) third, (String) fourth, continuation, 3);
            default:
                return new MultiStepSuspendLambda((Context) first, (String) second, (MutableState) third, (boolean[]) fourth, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        vxa unit = vxa.a;
        l62 continuation = (l62) obj2;
        switch (i) {
            case 0:
                // The result of invokeSuspend is dropped, and invoke returns unit in every branch.
                MultiStepSuspendLambda caffeineTask = (MultiStepSuspendLambda) create((e82) obj, continuation);
                caffeineTask.invokeSuspend(unit);
                return unit;
            case 1:
                MultiStepSuspendLambda syncTask = (MultiStepSuspendLambda) create((e82) obj, continuation);
                syncTask.invokeSuspend(unit);
                return unit;
            case 2:
                MultiStepSuspendLambda resetTask = (MultiStepSuspendLambda) create((e82) obj, continuation);
                resetTask.invokeSuspend(unit);
                return unit;
            case 3:
                MultiStepSuspendLambda fontTask = (MultiStepSuspendLambda) create((e82) obj, continuation);
                fontTask.invokeSuspend(unit);
                return unit;
            default:
                MultiStepSuspendLambda adTask = (MultiStepSuspendLambda) create((e82) obj, continuation);
                adTask.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String format;
        int styleIndex;
        Typeface typeface;
        int i = this.kind;
        vxa unit = vxa.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // The suspended marker is read and discarded, since no branch ever suspends.
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(obj);
                CaffeineModel caffeineModel = (CaffeineModel) second;
                CaffeineSearchViewModel caffeineSearchViewModel = (CaffeineSearchViewModel) first;
                // With decimalValue set, the two-digit formatter is used; otherwise the value is
                // truncated, not rounded, so 95.7 becomes "95".
                if (caffeineSearchViewModel.decimalValue) {
                    format = caffeineSearchViewModel.getTwoDigitDecimalFormat().format(caffeineModel.getCaffeineValue());
                } else {
                    format = String.valueOf((int) caffeineModel.getCaffeineValue());
                }
                String amountText = CaffeineUtils.buildAmountText(caffeineSearchViewModel.getAppData(), caffeineSearchViewModel.getAmount(), caffeineSearchViewModel.decimalValue, format);
                // The same formatted text goes both into the amount text and into the callback
                // that wraps fourth.
                CaffeineUtils.runPremiumAction((PremiumActions) third, new CaffeineValueCallback((f44) fourth, format), amountText);
                return unit;
            case 1:
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(obj);
                c44 callback = (c44) first;
                FirestoreSyncManager firestoreSyncManager = (FirestoreSyncManager) second;
                // The first callback gets the hasChanges flag before the third callback receives
                // the mu3 built from that flag and fourth's value.
                callback.invoke(firestoreSyncManager.hasChanges);
                ((c44) third).invoke(new mu3((nu3) ((zj8) fourth).a, firestoreSyncManager.hasChanges));
                return unit;
            case 2:
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(obj);
                AddDrinkUiState addDrinkUiState = (AddDrinkUiState) first;
                // While searching, both states keep their values; otherwise the third state is
                // reset to 0 and the fourth receives the second list.
                if (!addDrinkUiState.isSearching) {
                    ((MutableState) third).setValue(0);
                    ((MutableState) fourth).setValue((List) second);
                }
                return unit;
            case 3:
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(obj);
                for (zy3 font : ((j66) first).getFonts().values()) {
                    Context context = (Context) second;
                    // The asset path is built by xz.n from the third string, the font's family and
                    // the fourth string.
                    String path = xz.n((String) third, font.getFamily(), (String) fourth);
                    try {
                        typeface = Typeface.createFromAsset(context.getAssets(), path);
                    } catch (Exception e) {
                        typeface = null;
                    }
                    if (typeface != null) {
                        try {
                            String fontStyle = font.getStyle();
                            boolean italic = f3a.a0(fontStyle, "Italic", false);
                            boolean bold = f3a.a0(fontStyle, "Bold", false);
                            // styleIndex follows Typeface's constants: BOLD_ITALIC is 3, ITALIC is
                            // 2, BOLD is 1 and NORMAL is 0. A style that passes both checks gives
                            // 3.
                            if (italic && bold) {
                                styleIndex = 3;
                            } else if (italic) {
                                styleIndex = 2;
                            } else if (bold) {
                                styleIndex = 1;
                            } else {
                                styleIndex = 0;
                            }
                            // A new typeface is derived only when the loaded file's own style
                            // differs from the one requested.
                            if (typeface.getStyle() != styleIndex) {
                                typeface = Typeface.create(typeface, styleIndex);
                            }
                            font.setTypeface(typeface);
                        } catch (Exception e2) {
                            // On failure, the font is left without a typeface and the loop
                            // continues with the next font.
                            font.getFamily();
                            font.getStyle();
                        }
                    }
                }
                return unit;
            default:
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(obj);
                MutableState mutableState = (MutableState) third;
                // A load starts only when the state holds no ad yet, so repeated runs do not
                // request a second one.
                if (((NativeAd) mutableState.getValue()) == null) {
                    Context adContext = (Context) first;
                    p1c clientApi = x1c.g.b;
                    zzbum adapterCreator = new zzbum();
                    // The loader is built for the string in second, with an adapter creator
                    // supplied.
                    k4c adLoaderCreator = (k4c) new q0c(clientApi, adContext, (String) second, adapterCreator).d(adContext, false);
                    boolean[] loadedFlags = (boolean[]) fourth;
                    // The listener is given the flags array and the ad state.
                    OptionListener optionListener = new OptionListener(27, loadedFlags, mutableState);
                    try {
                        // A RemoteException while registering a listener is logged, and the build
                        // continues without that listener.
                        adLoaderCreator.zzm(new zzbye(optionListener));
                    } catch (RemoteException e3) {
                        w8c.j("Failed to add google native ad listener", e3);
                    }
                    zl8 adListener = new zl8();
                    try {
                        adLoaderCreator.zzf(new xac(adListener));
                    } catch (RemoteException e4) {
                        w8c.j("Failed to set AdListener.", e4);
                    }
                    xe adLoader;
                    try {
                        // If building fails, a loader wrapping an aac fallback is used, so the
                        // request below still runs.
                        adLoader = new xe(adContext, adLoaderCreator.zze());
                    } catch (RemoteException e5) {
                        w8c.g("Failed to build AdLoader.", e5);
                        bac fallback = new bac();
                        adLoader = new xe(adContext, new aac(fallback));
                    }
                    c9c requestConfig = new c9c();
                    // The fixed string is added to the d list of the request configuration before
                    // the configuration is wrapped.
                    requestConfig.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    d9c adRequestConfig = new d9c(requestConfig);
                    Context loaderContext = adLoader.a;
                    zzbie.zza(loaderContext);
                    // The request goes to the r2c.b executor only when both flags are on;
                    // otherwise it is sent on the current thread, and failures there are logged.
                    if (((Boolean) zzbkc.zzc.zze()).booleanValue()) {
                        if (((Boolean) w2c.e.c.zzd(zzbie.zzmB)).booleanValue()) {
                            r2c.b.execute(new la5(26, adLoader, false, adRequestConfig));
                        } else {
                            try {
                                adLoader.b.zze(phc.a(loaderContext, adRequestConfig));
                            } catch (RemoteException e6) {
                                w8c.g("Failed to load ad.", e6);
                            }
                        }
                    } else {
                        try {
                            adLoader.b.zze(phc.a(loaderContext, adRequestConfig));
                        } catch (RemoteException e7) {
                            w8c.g("Failed to load ad.", e7);
                        }
                    }
                }
                return unit;
        }
    }
}

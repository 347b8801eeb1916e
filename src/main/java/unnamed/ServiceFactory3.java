/*
 * Builds one of five components on each zzb() call, with kind choosing which, from the zzimr
 * source given at construction. Cases 0 and 3 treat the source as a zzcng and wrap its context,
 * and case 2 treats it as a zzeeu. Case 1 and the default instead call source.zzb() and wrap the
 * value it returns. Each call constructs a new object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcng;
import com.google.android.gms.internal.ads.zzdke;
import com.google.android.gms.internal.ads.zzdze;
import com.google.android.gms.internal.ads.zzeet;
import com.google.android.gms.internal.ads.zzeeu;
import com.google.android.gms.internal.ads.zzfno;
import com.google.android.gms.internal.ads.zzhbs;
import com.google.android.gms.internal.ads.zzimi;
import com.google.android.gms.internal.ads.zzimr;

public final class ServiceFactory3 implements zzimi {
    public final zzimr source;
    /**
     * Selects the branch in zzb(); any value other than 0 to 3 takes the default branch.
     */
    public final int kind;

    public ServiceFactory3(zzimr source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0:
                zzcng contextSource = (zzcng) this.source;
                Context context = contextSource.zza();
                ContextComponent contextComponent = new ContextComponent(context);
                return contextComponent;
            case 1:
                SignalSource signalSource = (SignalSource) this.source.zzb();
                // Cases 1 and 2 both take their executor from zzfno.zzc() when zzb() runs, not at
                // construction.
                zzhbs signalExecutor = zzfno.zzc();
                zzdke signalTask = new zzdke(signalSource, signalExecutor);
                return signalTask;
            case 2:
                zzhbs taskExecutor = zzfno.zzc();
                zzeet taskSource = ((zzeeu) this.source).zzb();
                ServiceTaskComponent taskComponent = new ServiceTaskComponent(taskExecutor, taskSource);
                return taskComponent;
            case 3:
                zzcng signalContextSource = (zzcng) this.source;
                Context signalContext = signalContextSource.zza();
                ContextSignalComponent signalComponent = new ContextSignalComponent(signalContext);
                return signalComponent;
            default:
                // The default casts the value returned by source.zzb(), not the source itself,
                // unlike cases 0, 2 and 3.
                zzdze delegate = (zzdze) this.source.zzb();
                DelegatingComponent delegatingComponent = new DelegatingComponent(delegate);
                return delegatingComponent;
        }
    }
}

/*
 * Function reference whose invoke runs one of several bodies, chosen by variant. The single
 * constructor sets variant to 2, which selects water log removal. That body removes the entry
 * through WaterLogsViewModel, then archives it or zeroes its caffeine value depending on record
 * type, and flags it for cloud update. It then stamps an update time, saves it, and asks the
 * health sync manager, when one exists, to delete or update it. Finally it calls the view model's
 * onLogRemoved.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

public final class WaterActionFunction extends v44 implements c44 {
    // selects which referenced function invoke() runs
    public final int variant;

    /**
     * All arguments go to v44 unchanged, and variant is always 2 here.
     */
    public WaterActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = 2;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                {
                    String deviceId = (String) o;
                    deviceId.getClass();
                    return ((DeviceRepository) this.receiver).getDeviceAsync(deviceId);
                }
            case 1:
                {
                    // Unboxes any Number to double; the receiver is only null-checked, and the
                    // value is wrapped unchanged.
                    double value = ((Number) o).doubleValue();
                    ((VolumeConverter) this.receiver).getClass();
                    return new VolumeValue(value);
                }
            case 2:
                {
                    Water water = (Water) o;
                    // A null entry throws NullPointerException before anything is modified.
                    water.getClass();
                    WaterLogsViewModel viewModel = (WaterLogsViewModel) this.receiver;
                    viewModel.getClass();
                    viewModel.removeWater(water);
                    // Created up front but invoked only after the save and sync, so the view model
                    // is notified once the stored state is final.
                    NoArgFunctionReference onLogRemoved = new NoArgFunctionReference(0, viewModel, WaterLogsViewModel.class, "onLogRemoved", "onLogRemoved()V", 0, 7);
                    // Record type 1 entries are archived; any other type is kept, with its
                    // caffeine value set to 0.
                    if (water.getDrinkRecordType() == 1) {
                        water.setisArchived(1);
                    } else {
                        water.setCaffeineValue(0.0);
                    }

                    // Sets the cloud update flag to 1 and the sync flag to 0 so the save below
                    // stores both.
                    water._isCloudKitupdate = 1;
                    water._isCloudKitSync = 0;
                    // String concatenation converts the current date-time value to text for the
                    // setter.
                    water.setupdatedDate("" + WaterUtils.getNowDateTime());
                    WaterStore.save(water);
                    HealthSyncRepository hcActionManager = WMApplication.Companion.getInstatnce().getHcActionManager();
                    // Health sync is skipped when no manager exists; the same record-type test as
                    // above picks DELETE for type 1 and UPDATE for all other types.
                    if (hcActionManager != null) {
                        hcActionManager.syncWater(water, water.getDrinkRecordType() == 1 ? WaterSyncCallback.DELETE : WaterSyncCallback.UPDATE);
                    }

                    onLogRemoved.invoke();
                    return vxa.a;
                }
            case 3:
                {
                    // Variants 3, 4 and 5 run the same body and all call DoubleMath.map.
                    double value = ((Number) o).doubleValue();
                    ((DoubleMath) this.receiver).getClass();
                    return DoubleMath.map(value);
                }
            case 4:
                {
                    double value = ((Number) o).doubleValue();
                    ((DoubleMath) this.receiver).getClass();
                    return DoubleMath.map(value);
                }
            case 5:
                {
                    double value = ((Number) o).doubleValue();
                    ((DoubleMath) this.receiver).getClass();
                    return DoubleMath.map(value);
                }
            default:
                {
                    double value = ((Number) o).doubleValue();
                    ((DoubleMath) this.receiver).getClass();
                    // Any variant above 5, or below 0, uses mapAlternate instead of map.
                    return DoubleMath.mapAlternate(value);
                }
        }
    }
}

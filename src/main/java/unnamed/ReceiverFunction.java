/*
 * Function object whose selector picks one of seven operations on its bound receiver. Case 0
 * deletes a health data request through a client. The other cases turn a number into a volume
 * value, a fluid volume in liters, or a DoubleMath conversion.
 */
package unnamed;

import com.samsung.android.sdk.health.data.request.DeleteDataRequest;

public final class ReceiverFunction extends FunctionReference implements Function1 {
    public int selector;

    protected ReceiverFunction() {
        super(0, (Object) null, (Class) null, (String) null, 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // selector is a public mutable field that defaults to 0, so a new instance deletes data
        // until selector is changed. Any value above 5 falls to the default branch.
        switch (this.selector) {
            case 0:
                DeleteDataRequest deleteDataRequest = (DeleteDataRequest) obj;
                // getClass throws on a null request before the client is asked to delete anything.
                deleteDataRequest.getClass();
                return ((HealthDataClient) this.receiver).deleteDataAsync(deleteDataRequest);
            case 1:
                // Any Number is accepted and widened to double, so an Integer 2 becomes 2.0.
                double doubleValue = ((Number) obj).doubleValue();
                ((VolumeConverter) this.receiver).getClass();
                return new VolumeValue(doubleValue);
            case 2:
                double doubleValue2 = ((Number) obj).doubleValue();
                ((FluidVolumeFactory) this.receiver).getClass();
                return new FluidVolume(doubleValue2, VolumeUnit.LITERS);
            case 3:
                double doubleValue3 = ((Number) obj).doubleValue();
                ((DoubleMath) this.receiver).getClass();
                // Cases 3, 4 and 5 behave identically and all convert from the primary unit. Only
                // the default branch converts from the secondary unit.
                return DoubleMath.fromPrimaryUnit(doubleValue3);
            case 4:
                double doubleValue4 = ((Number) obj).doubleValue();
                ((DoubleMath) this.receiver).getClass();
                return DoubleMath.fromPrimaryUnit(doubleValue4);
            case 5:
                double doubleValue5 = ((Number) obj).doubleValue();
                ((DoubleMath) this.receiver).getClass();
                return DoubleMath.fromPrimaryUnit(doubleValue5);
            default:
                double doubleValue6 = ((Number) obj).doubleValue();
                ((DoubleMath) this.receiver).getClass();
                return DoubleMath.fromSecondaryUnit(doubleValue6);
        }
    }
}

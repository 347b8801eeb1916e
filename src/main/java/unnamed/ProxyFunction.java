/*
 * A FunctionReference used as a one-argument function whose kind selects the call. Kind 0 calls
 * getDevicesByModelAsync on a DeviceRepository receiver. The other kinds turn a Number into a
 * DoubleMath, a UnitQuantity or a Celsius TemperatureValue.
 */
package unnamed;

public final class ProxyFunction extends FunctionReference implements Function1 {

    public int kind;

    protected ProxyFunction() {
        super(0, null, null, null, 0);
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                String model = (String) arg;
                model.getClass();
                return ((DeviceRepository) receiver).getDevicesByModelAsync(model);
            }
            case 1: {
                // The receiver cast here is only null-checked; DoubleMath.of is static and does
                // not use the instance.
                double value = ((Number) arg).doubleValue();
                ((DoubleMath) receiver).getClass();
                return DoubleMath.of(value);
            }
            case 2: {
                double value = ((Number) arg).doubleValue();
                ((UnitQuantity) receiver).getClass();
                return UnitQuantity.of(value);
            }
            // Kinds 2, 3 and 4 behave identically, each calling UnitQuantity.of after a receiver
            // null check.
            case 3: {
                double value = ((Number) arg).doubleValue();
                ((UnitQuantity) receiver).getClass();
                return UnitQuantity.of(value);
            }
            case 4: {
                double value = ((Number) arg).doubleValue();
                ((UnitQuantity) receiver).getClass();
                return UnitQuantity.of(value);
            }
            // Any kind above 4 lands here and always builds a Celsius value.
            default: {
                double value = ((Number) arg).doubleValue();
                ((TemperatureFactory) receiver).getClass();
                return new TemperatureValue(value, TemperatureScale.CELSIUS);
            }
        }
    }
}

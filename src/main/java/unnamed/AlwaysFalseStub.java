package unnamed;

/**
 * Variant that always reports itself as unavailable.
 */
public final class AlwaysFalseStub extends AppMeasurementBase {

    @Override
    public final boolean isAvailable() {
        // Never available, whatever service instance was passed in.
        return false;
    }

    public AlwaysFalseStub(final AppMeasurementService appMeasurementSdk) {
        super(appMeasurementSdk);
    }
}

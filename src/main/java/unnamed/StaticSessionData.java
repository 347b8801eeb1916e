/*
 * Immutable value object that groups app, OS and device data for a session. Equality, hashing and
 * the string form all use the three fields in the order app, OS, device.
 */
package unnamed;

/**
 * Holds the app, OS and device data of a session.
 *
 */
public final class StaticSessionData {

    public final AppData appData;
    public final DeviceData deviceData;
    public final OsData osData;

    public StaticSessionData(final AppData appData, final OsData osData,
                      final DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StaticSessionData) {
            StaticSessionData that = (StaticSessionData) o;
            // All three fields are dereferenced here and in hashCode, so a null field throws
            // NullPointerException.
            return this.appData.equals(that.appData)
                    && this.osData.equals(that.osData)
                    && this.deviceData.equals(that.deviceData);
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Each field's hash is XORed in after multiplying by 1000003, in the same order equals
        // compares them, so equal objects always hash the same.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.appData.hashCode();
        h$ *= 1000003;
        h$ ^= this.osData.hashCode();
        h$ *= 1000003;
        h$ ^= this.deviceData.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "StaticSessionData{"

                + "appData=" + appData

                + ", "

                + "osData=" + osData

                + ", "

                + "deviceData=" + deviceData

                + "}";
    }
}

/*
 * Wraps a zone id string as a value object: equality and hash code both come from the string
 * alone, so two instances holding equal ids act as the same map key.
 */
package unnamed;

public final class AppFunctionZoneId {
    public final String zoneId;

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppFunctionZoneId) {
                AppFunctionZoneId appFunctionZoneId = (AppFunctionZoneId) other;
                // Reads zoneId without a null check, so an instance built with null throws
                // NullPointerException here and in hashCode.
                if (zoneId.equals(appFunctionZoneId.zoneId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.zoneId.hashCode();
    }

    public final String toString() {
        return ComposeTraceHelper.appendTo(new StringBuilder("AppFunctionZoneId(zoneID="), this.zoneId, ')');
    }

    public AppFunctionZoneId(String string) {
        this.zoneId = string;
    }

    public final String getZoneID() {
        return this.zoneId;
    }
}

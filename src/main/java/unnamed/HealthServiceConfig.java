/*
 * Holds the package name of a health data service and returns fixed strings for the client name
 * and the bind action; only the package name varies between instances.
 */
package unnamed;

public final class HealthServiceConfig {
    public final String packageName;

    public HealthServiceConfig(String packageName) {
        this.packageName = packageName;
    }

    public String getApiClientName() {
        return "HealthData";
    }

    public String getBindAction() {
        return "androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE";
    }

    public String getServicePackageName() {
        return this.packageName;
    }
}

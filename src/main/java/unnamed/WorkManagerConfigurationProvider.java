/*
 * Supplies the SchedulerConfig used as the WorkManager configuration.
 */
package unnamed;

public interface WorkManagerConfigurationProvider {
    SchedulerConfig getWorkManagerConfiguration();
}

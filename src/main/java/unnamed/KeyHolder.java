/*
 * A config store that also exposes a job key.
 */
package unnamed;

public interface KeyHolder extends ConfigStore2 {
    JobKey getKey();
}

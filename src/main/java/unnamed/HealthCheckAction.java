/*
 * Interface with no members of its own that joins BaseAction with Kotlin's no-argument Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface HealthCheckAction extends BaseAction, Function0 {
}

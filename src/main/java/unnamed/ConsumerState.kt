/*
 * Each constant fixes the Health Connect record class it exchanges, the preference key of its
 * changes token, and its limits. NUTRITION and CAFFEINE both use NutritionRecord but keep separate
 * tokens, so each keeps its own place in the change feed. All three share the same limit of 1000
 * and 3 import attempts.
 */
package unnamed

import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

/**
 * The kinds of data the app exchanges with Health Connect. Each keeps its own changes token in the
 * preferences under tokenKey; syncLimit caps the rows written to Health Connect in one pass (Health
 * Connect takes at most 1000 records per insert). Health Connect changes tokens run out after 30
 * days, so every kind re-reads in full when its token is stale. A page of changes that fails to
 * import maxImportAttemptsPerPage times is skipped (HealthDataHelper.importPageWithRetry).
 */
enum class ConsumerState(
    val recordType: KClass<out Record>,
    val tokenKey: String,
    val syncLimit: Int,
    val rereadsOnStaleToken: Boolean,
    val maxImportAttemptsPerPage: Int
) {
    HYDRATION(HydrationRecord::class, "hcHydrationChangesToken", 1000, true, 3),
    NUTRITION(NutritionRecord::class, "hcNutritionChangesToken", 1000, true, 3),
    CAFFEINE(NutritionRecord::class, "hcCaffeineChangesToken", 1000, true, 3)
}

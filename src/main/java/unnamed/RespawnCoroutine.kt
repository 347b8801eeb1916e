/*
 * Waits a random 60 to 120 delay units and decrements the shared spawn counter. It then respawns
 * the particle inside the given bounds, using the entity count. Only after that does it clear the
 * particle's respawning flag.
 */
package unnamed

class RespawnCoroutine(
    private val spawnState: CounterHolder,
    private val spawnPoint: Particle,
    private val spawnMinX: Float,
    private val spawnMinY: Float,
    private val spawnMaxX: Float,
    private val spawnMaxY: Float,
    private val entities: List<*>
) {
    suspend operator fun invoke() {
        val delayTime = RandomHolder.random.nextLongInRange(60, 120)
        DelayUtils.delay(delayTime)
        spawnState.count--
        val size = entities.size
        GpuParticleViews.respawnParticle(spawnPoint, spawnMinX, spawnMinY, spawnMaxX, spawnMaxY, size)
        // The flag is cleared last, so the particle stays marked as respawning for the whole
        // delay.
        spawnPoint.setRespawning(false)
    }
}

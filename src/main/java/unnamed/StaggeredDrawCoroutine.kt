package unnamed

import kotlinx.coroutines.delay

// Adds the particles one by one, each after a delay 30 ms longer than the previous
suspend fun StaggeredDrawCoroutine(
    particles: Array<Particle>,
    sinX: Float,
    sinY: Float,
    radiusX: Float,
    radiusY: Float,
    list: List<Particle>
) {
    var delaySum = 0L

    for (particle in particles) {
        // Post-increment makes the waits 0, 30, 60 ms and so on. Particle n starts 15·n·(n+1) ms
        // after the call.
        delay(30 * delaySum++)

        GpuParticleViews.respawnParticle(
            particle,
            sinX,
            sinY,
            radiusX,
            radiusY,
            list.size
        )
    }
}

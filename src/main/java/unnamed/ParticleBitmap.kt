package unnamed

import androidx.compose.ui.graphics.ImageBitmap

/** The image one kind of particle of GpuParticleViews.GpuBurstParticleView draws. */
class ParticleBitmap(val bitmap: ImageBitmap)

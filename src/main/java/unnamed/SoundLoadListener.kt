/*
 * Reacts to SoundPool load completions for the cup-log sound player. Each successfully loaded
 * sample is added to the player's listener set, and one chosen sample can also be played as soon
 * as it has loaded.
 */
package unnamed

import android.content.Context
import android.media.SoundPool

/**
 * Load-complete listener of the cup-log sound player. A successfully loaded sample (status 0) is
 * recorded in the player's loaded set; when built with a sample id and a context, that sample is
 * also played as soon as it has loaded.
 */
class SoundLoadListener(
    private val player: StreamListenerAdapter,
    private val playOnLoad: Int = -1,
    private val context: Context? = null,
) : SoundPool.OnLoadCompleteListener {

    /**
     * This secondary constructor takes the sample id first and forwards it as playOnLoad. With the
     * primary constructor's defaults, -1 and no context, nothing is ever played.
     */
    constructor(sampleId: Int, player: StreamListenerAdapter, context: Context) :
        this(player, sampleId, context)

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        // A non-zero status means the load failed, so that sample is neither recorded nor played.
        if (status != 0) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        (player.listener as MutableSet<Any?>).add(sampleId)
        // Playing needs both a matching sample id and a context.
        if (sampleId == playOnLoad && context != null) {
            player.playSound(context, sampleId)
        }
    }
}

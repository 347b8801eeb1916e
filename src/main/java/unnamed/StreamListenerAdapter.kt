package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import com.ralvotia.waterminder.R

/**
 * The cup-log sound player: one SoundPool, the sample ids by name (cache) and the ids whose
 * loading has completed (listener). R8 had merged it with many library classes (gRPC stream
 * listeners, emoji2 processing, credential sign-in, frame statistics); those parts are the
 * libraries' own and are used from the libraries.
 */
class StreamListenerAdapter(context: Context) {

    @JvmField
    var type: Int = 2
    @JvmField
    var value: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var listener: Any? = null

    init {
        // At most 5 sounds play at once.
        val soundPool = SoundPool.Builder().setMaxStreams(5).build()
        value = soundPool
        val sounds = LinkedHashMap<String, Int>()
        cache = sounds
        listener = LinkedHashSet<Any?>()
        // The load listener is set before load, so completion of the first sound is not missed.
        // The map keeps the sound id that load returns.
        soundPool.setOnLoadCompleteListener(SoundLoadListener(this))
        sounds["CupLogSound"] = soundPool.load(context, R.raw.wm_savebutton, 1)
    }

    fun playSound(context: Context, i: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        // Plays at the current fraction of the music stream's maximum volume, for example 6 of 15
        // gives 0.4 on both channels. A maximum of 0 gives full volume, and a current level of 0
        // skips playback.
        val f = if (maxVolume > 0.0f) currentVolume / maxVolume else 1.0f
        if (f > 0.0f) {
            (value as SoundPool).play(i, f, f, 1, 0, 1.0f)
        }
    }

    companion object {
        /** The one player, created on first use under [lock]. */
        @Volatile
        @JvmField
        var instance: StreamListenerAdapter? = null

        @JvmField
        val lock = Any()
    }
}

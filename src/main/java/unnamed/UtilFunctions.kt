/*
 * Builds the reminder sound's uri from the package name and the stored sound preference, and plays
 * a uri once through RingtoneManager on the notification stream.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri

/** Sound helpers for the onboarding's mock reminder notification. */
object UtilFunctions {

    /** The reminder sound the user picked, as a raw resource uri of this app. */
    fun getNotificationSoundUri(context: Context): Uri =
        Uri.parse("android.resource://" + context.packageName + "/" + AppPreferences.instance.notificationSound)

    /**
     * Plays uri once as a ringtone on the notification stream. With respectVolume the sound is
     * skipped while that stream is muted, and otherwise played at its volume. Failures to play
     * are logged and ignored.
     */
    fun playNotificationSound(context: Context, uri: Uri, respectVolume: Boolean) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        // With respectVolume and a muted stream, this returns before any ringtone is created.
        // Without respectVolume the stream level is read but has no effect.
        if (respectVolume && volume <= 0) return
        try {
            // getRingtone can return null for a uri it cannot open, and then nothing plays.
            val ringtone = RingtoneManager.getRingtone(context.applicationContext, uri) ?: return
            // The stream level is scaled to 0..1 by the stream's maximum; level 5 of 7 gives about
            // 0.71.
            if (respectVolume) ringtone.volume = volume.toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
            ringtone.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Supplies an audio session id for the player holder: a non-zero id given at construction is
 * returned unchanged, while zero asks the system AudioManager for a fresh id on every call.
 */
package unnamed;

import android.content.Context;

public final class AudioSessionIdProvider implements Function2
{
    public final SharedExoPlayerHolder host;
    public final int audioSessionId;
    
    public AudioSessionIdProvider(final SharedExoPlayerHolder host, final int audioSessionId) {
        this.host = host;
        this.audioSessionId = audioSessionId;
    }
    
    @Override
    public final Object apply(final Object o) {
        // The argument must be an Integer or the cast throws; its value is not used otherwise.
        final Integer n = (Integer)o;
        final int audioSessionId = this.audioSessionId;
        int generateAudioSessionId = audioSessionId;
        if (audioSessionId == 0) {
            final Context context = this.host.context;
            final int generateAudioSessionId2 = ChannelMasks.getAudioManager(context).generateAudioSessionId();
            generateAudioSessionId = generateAudioSessionId2;
            // generateAudioSessionId reports failure as -1, which is mapped to 0, so a failed
            // request returns 0 rather than -1.
            if (generateAudioSessionId2 == -1) {
                generateAudioSessionId = 0;
            }
        }
        return generateAudioSessionId;
    }
}

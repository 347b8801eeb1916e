/*
 * Completion listener that releases the MediaPlayer as soon as playback finishes.
 */
package unnamed;

import android.media.MediaPlayer;

public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public ReleasePlayerListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
         // Every kind value, unlisted ones included, releases the player, so kind does not change
         // what happens.
         switch (kind) {
            case 0:
                player.release();
                break;
            case 1:
                player.release();
                break;
            case 2:
                player.release();
                break;
            default:
                player.release();
         }
    }
}

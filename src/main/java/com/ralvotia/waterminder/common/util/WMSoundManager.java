package com.ralvotia.waterminder.common.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ralvotia.waterminder.R;

/**
 * Wraps a SoundPool holding up to ten streams of short app sounds. preloadAllSounds must run
 * first: it loads each raw resource and keeps the returned sample IDs in static fields, which
 * callers pass to playSound. playSound does nothing until the pool has reported a finished load.
 */
public class WMSoundManager {

    private SoundPool soundPool;
    /**
     * Sample IDs from SoundPool.load; they stay 0 until preloadAllSounds runs, and being static
     * they are shared by all instances.
     */
    public static int BUTTON_CLICK, UNDO_ACTION, MENU_CLOSE,MENU_OPEN,NOTIFICATION,SAVE_BUTTON,ACHIEVMENT;
    boolean loaded = false;

    WMSoundManager() {

        //We support max 10 sound at a time

        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Set on the first load-complete callback; status and sampleId are not checked.
                loaded = true;
            }
        });
    }

    public void preloadAllSounds(Context context)
    {
        this.BUTTON_CLICK = this.soundPool.load(context, R.raw.wm_button_click, 1);
        this.UNDO_ACTION = this.soundPool.load(context, R.raw.wm_undo, 1);
        this.MENU_CLOSE = this.soundPool.load(context, R.raw.wm_menu_close, 1);
        this.MENU_OPEN = this.soundPool.load(context, R.raw.wm_menu_open, 1);
        this.NOTIFICATION = this.soundPool.load(context, R.raw.wm_notification_alert, 1);
        this.SAVE_BUTTON = this.soundPool.load(context, R.raw.wm_savebutton, 1);
        this.ACHIEVMENT = this.soundPool.load(context, R.raw.wm_win, 1);

    }


    public void playSound(int soundID, Context context) {


        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Current over maximum music-stream volume, e.g. 6 of 15 gives 0.4, applied to both
        // channels.
        float volume = actualVolume / maxVolume;

        if (loaded) {
            //Play sound with calculated vol
            soundPool.play(soundID, volume, volume, 1, 0, 1f);
        }
    }


}

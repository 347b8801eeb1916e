/*
 * Waits for the observed lifecycle's first resume, then posts ReferenceCollector(0) to the main
 * looper with a 500 ms delay and removes itself, so the post happens only once.
 */
package unnamed;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class EmojiInitOnResumeObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(LifecycleOwner lifecycleOwner) {
        Handlers.create(Looper.getMainLooper()).postDelayed(new ReferenceCollector(0), 500L);
        this.lifecycle.removeObserver(this);
    }

    public EmojiInitOnResumeObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}

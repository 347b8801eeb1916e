/*
 * One-argument callback that gives haptic feedback on the view, then plays its fixed sound through
 * the view model, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.models.Sounds;

public final class SoundSelectAction implements Function1 {
    public final View view;
    public final SoundPlayerViewModel handler;
    public final Sounds sound;

    public SoundSelectAction(View view, SoundPlayerViewModel handler, Sounds sound) {
        this.view = view;
        this.handler = handler;
        this.sound = sound;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        CustomTopBar.performHapticClick(this.view);
        this.handler.playSound(this.sound);
        return Unit.INSTANCE;
    }
}

/*
 * Composable body for one radio-button row in the notification sound list. It picks a bold or
 * regular font by selection, remembers a play/pause action and a selection listener across
 * recompositions, draws the row through SettingRowCellView, and adds a divider when asked. All
 * inputs are captured once in the constructor, and each composition reads them through the two
 * invoke methods.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.models.Sounds;

import kotlin.jvm.functions.Function0;

public final class NotificationSoundRow implements BiCallback {
    public final WMApplication $app;
    public final boolean $isSelected;
    public final SoundPlayerViewModel $listener;
    public final long $rowId;
    /**
     * Tested only for zero versus non-zero when deciding whether to draw the divider.
     */
    public final int $showDivider;
    public final Sounds $sound;
    public final View $view;

    public NotificationSoundRow(boolean z, WMApplication wMApplication, Sounds sounds, long j, View view, SoundPlayerViewModel soundPlayerViewModel, int i) {
        this.$isSelected = z;
        this.$app = wMApplication;
        this.$sound = sounds;
        this.$rowId = j;
        this.$view = view;
        this.$listener = soundPlayerViewModel;
        this.$showDivider = i;
    }

    /**
     * Generic entry point: casts the arguments to the composer and its changed flags, runs the
     * typed invoke, and returns the Unit singleton; arguments of other types fail with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The low bits of the changed flags go to shouldExecute; a false result sends control
        // straight to skipToGroupEnd at the bottom, so the group is still closed.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Tracing calls run only while a trace is in progress, with the matching end call
            // below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2114718510, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.subViews.NotificationSoundInitView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationSoundInitView.kt:86)");
            }
            SettingRowType rowType = SettingRowType.RadioButton;
            Typeface typeface;
            // Selected rows use the bold rounded font, and all other rows the regular one.
            if (this.$isSelected) {
                typeface = FontLoader.getFont(this.$app, FontRes.rounded_bold);
            } else {
                typeface = FontLoader.getFont(this.$app, FontRes.rounded_regular);
            }
            String title = this.$sound.getTitle();
            // A missing title is shown as an empty string rather than null.
            String text = title == null ? "" : title;
            // The non-short-circuit | makes all three changedInstance calls run on every pass, so
            // the composer sees the same sequence of checks each time.
            boolean playChanged = composer.changedInstance(this.$view) | composer.changedInstance(this.$listener) | composer.changedInstance(this.$sound);
            Object playAction = composer.rememberedValue();
            // The action is rebuilt only when the view, listener or sound instance changed, or on
            // the first composition when the slot is empty; otherwise the stored action is reused.
            if (playChanged || playAction == Composer.Companion.getEmpty()) {
                playAction = new PlayPauseAction(3, this.$view, this.$listener, this.$sound);
                composer.updateRememberedValue(playAction);
            }
            Function0 onClick = (Function0) playAction;
            boolean selectChanged = composer.changedInstance(this.$view) | composer.changedInstance(this.$listener) | composer.changedInstance(this.$sound);
            // This is read right after the play action, so the listener takes the next remembered
            // slot; swapping the two blocks would hand each one the other's stored object.
            Object selectListener = composer.rememberedValue();
            if (selectChanged || selectListener == Composer.Companion.getEmpty()) {
                selectListener = new SoundSelectListener(this.$view, this.$listener, this.$sound);
                composer.updateRememberedValue(selectListener);
            }
            ObjectCallback onSelect = (ObjectCallback) selectListener;
            // Draws the row as a radio button with the captured rowId, title text, font and
            // selection state, passing onClick and onSelect. The argument positions and trailing
            // integers must stay aligned with the parameter list of SettingRowCellView_tVF8SF8.
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, rowType, this.$app, null, false, null, 0, 0L, null, false, this.$rowId, 0, null, null, 0,
                    false, 0L, 0L, null, null, 0, null, 0L, 0, onClick, null, false, 0, 0, text, 0L, 0, false, this.$isSelected,
                    null, null, typeface, 0, onSelect, null, composer, 48, 6, 0, 384, 1593834489, 345);
            // Both branches open a replace group with its own key, so the composer can tell the
            // two shapes apart when the divider is toggled.
            if (this.$showDivider != 0) {
                composer.startReplaceGroup(-997670653);
                HealthConnectViews.DividerView_FNF3uiM(0, 0, 0L, composer, 0, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-997596656);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

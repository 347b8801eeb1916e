/*
 * Handles a submitted string for a text field. Depending on classId, it launches a coroutine task
 * built from the string, the controller and the source in the controller's scope, then clears the
 * MutableState to an empty TextFieldValue with the cursor at 0. Variants 0 and 1 launch and clear
 * only for a non-empty string, but they always reset the bottom sheet. The default variant
 * launches and clears even for an empty string and does not touch the sheet.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextFieldClearHandler implements c44 {
    // Selects the lambda variant.
    public final int classId;
    public final ProfileStateHolder controller;
    public final PremiumActions source;
    public final MutableState textState;

    public TextFieldClearHandler(ProfileStateHolder profileStateHolder, PremiumActions baseActivity, MutableState mutableState, int i) {
        this.classId = i;
        this.controller = profileStateHolder;
        this.source = baseActivity;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        String telegramToken = (String) obj;
        vxa unit = vxa.a;
        MutableState mutableState = this.textState;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException on a null string before anything is
                // launched or cleared.
                telegramToken.getClass();
                if (telegramToken.length() > 0) {
                    // The trailing 14 is passed to the task's constructor, and 3 plus the two
                    // nulls are passed through to launch.
                    AppUtils2.launch(CacheUtils.scopeOf(this.controller), null, null, new SuspendActionCoroutine(telegramToken, this.controller, this.source, null, 14), 3);
                    // Empty text with TextRange(0) puts the cursor at offset 0; the 4 and null go
                    // straight to the TextFieldValue constructor.
                    mutableState.setValue(new TextFieldValue("", TextRangeKt.TextRange(0), null, 4, null));
                }
                // Runs whether or not the string was empty, so submitting "" still resets the
                // sheet.
                this.controller.resetBottomSheet();
                return unit;
            case 1:
                telegramToken.getClass();
                if (telegramToken.length() > 0) {
                    AppUtils2.launch(CacheUtils.scopeOf(this.controller), null, null, new SuspendTask2(telegramToken, this.controller, this.source, null, 17), 3);
                    mutableState.setValue(new TextFieldValue("", TextRangeKt.TextRange(0), null, 4, null));
                }
                this.controller.resetBottomSheet();
                return unit;
            default:
                telegramToken.getClass();
                // There is no length check in this branch, so "" also starts a SuspendLambdaTask,
                // with the controller placed before the string in its arguments.
                AppUtils2.launch(CacheUtils.scopeOf(this.controller), null, null, new SuspendLambdaTask(this.controller, telegramToken, this.source, null, 16), 3);
                mutableState.setValue(new TextFieldValue("", TextRangeKt.TextRange(0), null, 4, null));
                return unit;
        }
    }
}

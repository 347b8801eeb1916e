/*
 * Handles text submitted from the drink editor: kind 0 passes a non-empty string to a coroutine
 * launched in the view model's scope, and any other kind parses it as a number into
 * caffeineInputValue. In both cases a non-empty input clears the text field, and the view model is
 * refreshed and Unit returned whatever the input.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextFieldCallback2 implements Function1 {
    public final DrinkEditorViewModel viewModel;
    public final int kind;
    public final MutableState textState;

    public TextFieldCallback2(DrinkEditorViewModel drinkEditorViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = drinkEditorViewModel;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrinkEditorViewModel viewModel = this.viewModel;
        MutableState textState = this.textState;
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                // Throws NullPointerException for a null string before any work is done.
                str.getClass();
                // Empty input skips the launch and leaves the field as it is, but still refreshes.
                if (str.length() > 0) {
                    AppUtils2.launch(CacheUtils.getViewModelScope(viewModel), null, null, new DrinkCaffeineCoroutine(str, viewModel, null), 3);
                    textState.setValue(new TextFieldValue("", TextRangeKt.TextRange(0), null, 4, null));
                }
                viewModel.refresh();
                return UnitSingleton.INSTANCE;
            default:
                str.getClass();
                if (str.length() > 0) {
                    MutableDoubleState caffeineInputValue = viewModel.caffeineInputValue;
                    int length = str.length();
                    double d = 0.0d;
                    if (length != 0) {
                        // A comma decimal separator is accepted by swapping it for a dot, so "1,5"
                        // stores 1.5; text that does not parse stores 0.0.
                        Double parsed = FloatParser.toDoubleOrNull(StringReplacer.replace(str, ",", "."));
                        if (parsed != null) {
                            d = parsed.doubleValue();
                        }
                    }
                    caffeineInputValue.setDoubleValue(d);
                    // Resets the field to empty text with the cursor at position 0.
                    textState.setValue(new TextFieldValue("", TextRangeKt.TextRange(0), null, 4, null));
                }
                viewModel.refresh();
                return UnitSingleton.INSTANCE;
        }
    }
}

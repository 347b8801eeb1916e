/*
 * Feeds date text input into a SingleDateSelector. The superclass receives the pattern string,
 * format, first input layout and calendar constraints. The overrides a() and b() write into the
 * selector and then notify the callback.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class SingleDateTextInputListener extends com.google.android.material.datepicker.g {
    public final SingleDateSelector selector;
    public final DateInputCallback callback;
    public final TextInputLayout layout;

    /**
     * Takes two layouts: the first goes to the superclass, and a() reads the error from the
     * second.
     */
    public SingleDateTextInputListener(SingleDateSelector singleDateSelector, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, DateInputCallback callbackWeakReference, TextInputLayout textInputLayout2) {
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        this.selector = singleDateSelector;
        this.callback = callbackWeakReference;
        this.layout = textInputLayout2;
    }

    @Override
    public final void a() {
        // Copies the layout's current error into selector.a before notifying, so the callback sees
        // the updated value.
        this.selector.a = this.layout.getError();
        this.callback.onErrorChanged();
    }

    @Override
    public final void b(Long l2) {
        SingleDateSelector singleDateSelector = this.selector;
        // A null date clears selector.b. In both cases selector.a is reset to null before
        // onDateChanged receives getSelection().
        if (l2 == null) {
            singleDateSelector.b = null;
        } else {
            singleDateSelector.b = l2;
        }
        singleDateSelector.a = null;
        this.callback.onDateChanged(singleDateSelector.getSelection());
    }
}

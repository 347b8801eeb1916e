/*
 * Two composable callbacks share this class, and kind picks which one runs. The first constructor
 * captures a history year, the application and the history view model. The second captures a text
 * style, a line-height style and inner content. Both also keep a float spacing value. invoke takes
 * a composer and change flags, unboxes them, and forwards everything to the history-year item or
 * the list-item layout.
 */
package unnamed;

import androidx.compose.material.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.LineHeightStyle;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ComposeLambdaAdapter implements SuspendFunction2 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set only by the constructors: 0 for the history-year item and 1 for the list-item layout.
     * invoke switches on it to decide how to cast first, second and third.
     */
    public final int kind;
    public final float spacing;

    public ComposeLambdaAdapter(HistoryYearData historyYearData, WMApplication application, HistoryViewModel historyViewModel, float spacing) {
        this.kind = 0;
        this.first = historyYearData;
        this.second = application;
        this.third = historyViewModel;
        this.spacing = spacing;
    }

    public ComposeLambdaAdapter(float spacing, TextStyle textStyle, LineHeightStyle lineHeightStyle, SuspendFunction2 content) {
        this.kind = 1;
        this.spacing = spacing;
        this.first = textStyle;
        this.second = lineHeightStyle;
        this.third = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                HistoryYearData historyYearData = (HistoryYearData) first;
                WMApplication application = (WMApplication) second;
                HistoryViewModel historyViewModel = (HistoryViewModel) third;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return HistoryYearViewKt.HistoryYearItem(historyYearData, application, historyViewModel, this.spacing, composer, changed);
            }
            default: {
                TextStyle textStyle = (TextStyle) first;
                LineHeightStyle lineHeightStyle = (LineHeightStyle) second;
                SuspendFunction2 content = (SuspendFunction2) third;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ListItemKt.b(this.spacing, textStyle, lineHeightStyle, content, composer, changed);
            }
        }
    }
}

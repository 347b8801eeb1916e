package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches on kind to one of four bodies. Kind 0 was the restart lambda of a private composable
 * of Compose foundation's text context menu that R8 had merged in; the real library restarts its
 * own composable, so nothing here builds kind 0 and it is left out. The four captured objects are
 * cast differently in each branch, so a caller must pass them in the order that branch expects.
 */
public final class ContextMenuLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ContextMenuLambda(Object first, Object second, Object third, Object fourth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 3 stores wMApplication in third and mutableState in second, which is the order case 3
     * reads them back in.
     */
    public ContextMenuLambda(PremiumActions baseActivity, WMApplication wMApplication, HistoryItem historyItem, MutableState mutableState) {
        this.kind = 3;
        this.first = baseActivity;
        this.third = wMApplication;
        this.fourth = historyItem;
        this.second = mutableState;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (i) {
            case 1:
                Function1 function1 = (Function1) obj6;
                MutableState mutableState = (MutableState) obj5;
                MutableState mutableState2 = (MutableState) obj4;
                MutableState mutableState3 = (MutableState) obj3;
                String string = (String) obj;
                String string2 = (String) obj2;
                // A null second string throws a NullPointerException here, before any state is
                // written.
                string2.getClass();
                // Both text states are written and the flag is cleared before function1 runs, so
                // the callback already sees the new values.
                mutableState.setValue(string);
                mutableState2.setValue(string2);
                mutableState3.setValue(false);
                function1.invoke(string);
                return Unit.INSTANCE;
            case 2:
                return HistoryViewAllModalSheetKt.HistoryViewAllModalSheetBody((WMApplication) obj6, (HistoryViewAllArgs) obj5, (Function0) obj4, (PremiumActions) obj3, (Composer) obj, (Integer) obj2);
            // Kinds 3 on drew rows whose composables were not recovered (renderLogOtherDrink,
            // moreAppsRow); the app builds only kinds 1 and 2.
            default:
                throw new IllegalArgumentException("ContextMenuLambda kind " + this.kind);
        }
    }
}

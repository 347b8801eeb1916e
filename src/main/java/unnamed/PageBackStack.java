/*
 * Back stack of pages held in a Compose SnapshotStateList, so readers of stack see pushes as state
 * changes. push gives each entry the next id, and onPageClosed holds a replaceable callback.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class PageBackStack {
    public final SnapshotStateList<PageEntry> stack;
    public int nextId;
    public Function0 onPageClosed;
    public WeakReference activeRef;

    public PageBackStack(SnapshotStateList<PageEntry> stack) {
        SwitchSupplier supplier = new SwitchSupplier(1);
        stack.getClass();
        this.stack = stack;
        this.onPageClosed = supplier;
        this.activeRef = new WeakReference(null);
    }

    public final void push(Function0 handleGoBack, Function4 content) {
        content.getClass();
        // Ids start at 0 and rise by one per push on this instance.
        int newId = this.nextId;
        this.nextId = newId + 1;
        stack.add(new PageEntry(newId, handleGoBack, content));
    }

    public final Function0 getOnPageClosed$app() {
        return this.onPageClosed;
    }

    public final SnapshotStateList<PageEntry> getStack$app() {
        return this.stack;
    }

    public final void setOnPageClosed$app(Function0 function0) {
        // A null callback is rejected with NullPointerException.
        function0.getClass();
        this.onPageClosed = function0;
    }
}

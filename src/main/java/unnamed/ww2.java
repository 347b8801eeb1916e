/*
 * Extends zd5 with awaiting a result, reading the completed value or the completion exception, and
 * select clauses for awaiting and joining.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ww2 extends zd5 {
    Object await(l62 frame);

    @Override
    CancellationException getCancellationException();

    @Override
    he9 getChildren();

    Object getCompleted();

    Throwable getCompletionExceptionOrNull();

    @Override
    s72 getKey();

    uc9 getOnAwait();

    @Override
    sc9 getOnJoin();

    @Override
    zd5 getParent();
}

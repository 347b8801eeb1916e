/*
 * Callback receiving committed content with integer flags and an options Bundle, returning a
 * boolean.
 */
package unnamed;

import android.os.Bundle;

public interface OnCommitContentListener {
    boolean onCommitContent(CommittedContent content, int flags, Bundle opts);
}

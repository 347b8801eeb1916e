/*
 * Match callback that flags a match as excluded when the matched text equals one fixed sequence.
 */
package unnamed;

import android.text.TextUtils;

public final class SequenceExclusionFilter implements MatchCallback {

    public final String excludedSequence;

    public SequenceExclusionFilter(String str) {
        this.excludedSequence = str;
    }

    @Override
    public SequenceExclusionFilter getResult() {
        return this;
    }

    @Override
    public final boolean onMatch(CharSequence charSequence, int i, int i2, MatchState state) {
        // Only the range from i up to i2 is compared. An equal range marks the state excluded and
        // returns false; anything else returns true.
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.excludedSequence)) {
            return true;
        }
        state.setExclusion(true);
        return false;
    }
}

/*
 * Wraps an EditText in an EmojiEditTextDelegate and keeps its own copies of the replace strategy
 * and the maximum emoji count. Each setter writes the local field first and then the delegate, so
 * the getters report the value last passed on.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public int emojiReplaceStrategy = 0;
    public final EmojiEditTextDelegate helper;
    public int maxEmojiCount = Integer.MAX_VALUE;

    public EmojiEditTextHelper(EditText editText) {
        this.helper = new EmojiEditTextDelegate(editText);
    }

    public int getEmojiReplaceStrategy() {
        return this.emojiReplaceStrategy;
    }

    public int getMaxEmojiCount() {
        return this.maxEmojiCount;
    }

    public void setEmojiReplaceStrategy(int strategy) {
        this.emojiReplaceStrategy = strategy;
        this.helper.setEmojiReplaceStrategy(strategy);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public void setMaxEmojiCount(int count) {
        // A negative count is reported through ArgumentErrors and is neither stored nor forwarded.
        // Zero is accepted.
        if (count < 0) {
            ArgumentErrors.report("maxEmojiCount should be greater than 0");
        } else {
            this.maxEmojiCount = count;
            this.helper.setMaxEmojiCount(count);
        }
    }
}

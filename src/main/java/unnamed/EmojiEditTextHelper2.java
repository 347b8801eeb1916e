/*
 * Adds emoji support to one EditText through an EmojiEditTextHelper created in the constructor. It
 * wraps the text field's key listener and input connection, leaving alone any that should not be
 * wrapped. It also turns emoji processing on or off from the AppCompatTextView styled attribute.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper2 {
    public final EmojiEditTextHelper emojiHelper;
    public final EditText editText;

    public EmojiEditTextHelper2(EditText editText) {
        this.editText = editText;
        this.emojiHelper = new EmojiEditTextHelper(editText);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number key listeners are returned unwrapped, so numeric fields keep their own input
        // filtering.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        this.emojiHelper.helper.getClass();
        // An existing EmojiKeyListener is returned as is, so calling this again never
        // double-wraps.
        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        }
        // Null stays null rather than becoming a wrapper with no delegate.
        if (keyListener == null) {
            return null;
        }
        return keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
    }

    public final void applyEmojiAttributes(AttributeSet attributeSet, int i) {
        TypedArray typedArray = this.editText.getContext().obtainStyledAttributes(attributeSet, AppCompatStyleable.AppCompatTextView, i, 0);
        boolean enabled;
        try {
            // If emojiCompatEnabled is not set in the style, emoji support stays enabled.
            enabled = typedArray.hasValue(AppCompatStyleable.AppCompatTextView_emojiCompatEnabled) ? typedArray.getBoolean(AppCompatStyleable.AppCompatTextView_emojiCompatEnabled, true) : true;
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the attribute
            // throws; setEnabled runs only after that.
            typedArray.recycle();
        }
        setEnabled(enabled);
    }

    public final EmojiInputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputConnection wrapped;
        // With no connection to wrap, null is returned.
        if (inputConnection == null) {
            wrapped = null;
        } else {
            EmojiHelperBase helper = this.emojiHelper.helper;
            // An EmojiInputConnection is reused; any other connection is wrapped around the
            // helper's EditText and the given EditorInfo.
            wrapped = !(inputConnection instanceof EmojiInputConnection)
                    ? new EmojiInputConnection(helper.editText, inputConnection, editorInfo) : inputConnection;
        }
        return (EmojiInputConnection) wrapped;
    }

    public void setEnabled(boolean z) {
        this.emojiHelper.setEnabled(z);
    }
}

/*
 * Inserts a received payload into a TextView's editable text: plain or styled text is taken from
 * each clip item, the first non-null item replaces the current selection, and later items are
 * appended on new lines at the cursor. It returns null to signal that the whole payload was
 * consumed, or the payload itself when it is not handled.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHelper {
    public static ContentInfoWrapper onReceiveContent(View host, ContentInfoWrapper payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads with source 2 are handed back untouched, leaving them to other handling.
        if (payload.getSource() == 2) {
            return payload;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // The host must be a TextView whose text is Editable; otherwise these casts throw.
        TextView textView = (TextView) host;
        Editable text = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replaced = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence content;
            // Flag bit 1 asks for plain text, so any spans left by coercion are dropped through
            // toString.
            if ((flags & 1) != 0) {
                content = itemAt.coerceToText(context);
                if (content instanceof Spanned) {
                    content = content.toString();
                }
            } else {
                content = itemAt.coerceToStyledText(context);
            }
            if (content != null) {
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(text);
                    int selectionEnd = Selection.getSelectionEnd(text);
                    // Normalizes a reversed or missing selection: (5, 2) becomes start 2 and end
                    // 5, and the -1 of an absent selection clamps to 0.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(text, end);
                    text.replace(start, end, content);
                    replaced = true;
                } else {
                    // Each later item goes after a newline at the current selection end, so the
                    // items appear one per line.
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), content);
                }
            }
        }
        return null;
    }
}

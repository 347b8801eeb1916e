/*
 * Fills accessibility node info and events for a TextInputLayout from its input text, hint,
 * placeholder, error, counter and helper text. The node text prefers the typed contents, then the
 * hint, joined with the placeholder when the layout's J0 flag is false, then the placeholder
 * alone. Both methods end by handing the info or event to the end-icon delegate.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final TextInputLayout textInputLayout;

  public TextInputLayoutAccessibilityDelegate(TextInputLayout textInputLayout) {
    this.textInputLayout = textInputLayout;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    EditText editText = textInputLayout.getEditText();
    CharSequence inputText = editText != null ? editText.getText() : null;
    CharSequence hint = textInputLayout.getHint();
    CharSequence error = textInputLayout.getError();
    CharSequence placeholderText = textInputLayout.getPlaceholderText();
    int counterMaxLength = textInputLayout.getCounterMaxLength();
    CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();

    // TextUtils.isEmpty treats both null and zero-length text as empty.
    boolean showingText = !TextUtils.isEmpty(inputText);
    boolean hasHint = !TextUtils.isEmpty(hint);
    boolean hintExpanded = textInputLayout.J0;
    boolean hasError = !TextUtils.isEmpty(error);
    // An error or a counter overflow description makes the content invalid; the error text wins
    // when both exist.
    boolean contentInvalid = hasError || !TextUtils.isEmpty(counterOverflowDescription);

    String hintText = hasHint ? hint.toString() : "";

    textInputLayout.b.setupAccessibilityNodeInfo(info);
    if (showingText) {
      // If the EditText is showing contents, show those verbatim.
      info.setText(inputText);
    } else if (!TextUtils.isEmpty(hintText)) {
      info.setText(hintText);
      if (!hintExpanded && placeholderText != null) {
        // With hint "Name" and placeholder "First and last", the node text becomes "Name, First
        // and last".
        info.setText(hintText + ", " + placeholderText);
      }
    } else if (placeholderText != null) {
      info.setText(placeholderText);
    }
    if (!TextUtils.isEmpty(hintText)) {
      info.setHintText(hintText);
      // The hint counts as showing only while the field is empty, so this flag is the inverse of
      // showingText.
      info.setShowingHintText(!showingText);
    }

    // This is called whether there's a visible max length or not.
    info.setMaxTextLength(
        inputText != null && inputText.length() == counterMaxLength ? counterMaxLength : -1);

    if (contentInvalid) {
      info.setError(hasError ? error : counterOverflowDescription);
    }

    View helperTextView = textInputLayout.y.getHelperTextView();
    if (helperTextView != null) {
      info.setLabelFor(helperTextView);
    }

    textInputLayout.c.getEndIconDelegate().g(info);
  }

  @Override
  public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onPopulateAccessibilityEvent(host, event);
    textInputLayout.c.getEndIconDelegate().h(event);
  }
}

/*
 * Touch-forwarding listener for a dropdown. getPopup returns the popup that events are forwarded
 * to. onForwardingStarted checks the anchor's internal popup and, depending on the result, calls
 * into the anchor's f field with its text direction and alignment.
 */
package unnamed;

public final class DropDownForwardingListener extends ForwardingListener {

    public final androidx.appcompat.widget.c anchor;
    public final SpinnerDropdownPopup popup;

    public DropDownForwardingListener(androidx.appcompat.widget.c anchor, androidx.appcompat.widget.c source, SpinnerDropdownPopup realPopup) {
        super(source);
        this.anchor = anchor;
        this.popup = realPopup;
    }

    @Override
    public ListPopupMenu getPopup() {
        return popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        // Show the dropdown unless it is already showing
        if (!anchor.getInternalPopup().a()) {
            anchor.f.b(anchor.getTextDirection(), anchor.getTextAlignment());
        }
        // Returns true on both paths, whether or not that call ran.
        return true;
    }
}

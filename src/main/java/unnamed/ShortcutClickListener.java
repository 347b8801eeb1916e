/*
 * Handles the two buttons of an add-shortcut dialog, both of which give haptic feedback when a
 * view is given. The confirming button reads the typed label and, when it is non-empty, builds a
 * dynamic shortcut for the dialog's cup model with a unique id, a deep-link VIEW intent aimed at
 * MainActivity and a bitmap icon built from the cup's drawable and color. It then pushes the
 * shortcut, sends a local refreshShortcuts broadcast and dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputEditText;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.QuickShortcutModel;

import java.util.UUID;

/**
 * A kind of 0 only dismisses the fragment; any other kind builds and adds a home-screen shortcut from
 * the typed label.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final int kind;
    public final AddShortcutDialogFragment fragment;
    public ShortcutClickListener(AddShortcutDialogFragment fragment, int k) {
        this.kind = k;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int k = this.kind;
        AddShortcutDialogFragment fragment = this.fragment;
        switch (k) {
            case 0:
                if (v != null) {
                    // Feedback is skipped when onClick receives a null view, but the dialog is
                    // still dismissed.
                    CustomTopBar.performHapticFeedback(6, v);
                }
                fragment.dismiss();
                return;
            default:
                if (v != null) {
                    CustomTopBar.performHapticFeedback(6, v);
                }
                TextInputEditText commandInput = fragment.commandInput;
                commandInput.getClass();
                // String.valueOf turns null text into the string "null", which passes the length
                // check below.
                String label = String.valueOf(commandInput.getText());
                // An empty label does nothing: no shortcut is made, nothing is broadcast and the
                // dialog stays open.
                if (label.length() > 0) {
                    WMApplication application = fragment.appdata;
                    application.getClass();
                    Intent[] shortcutIntents = new Intent[1];
                    QuickShortcutModel model = fragment.quickShortCut;
                    model.getClass();
                    FragmentActivity activity = fragment.requireActivity();
                    activity.getClass();
                    // The random UUID suffix makes every id unique, so adding the same cup twice
                    // creates two shortcuts rather than replacing one.
                    String shortcutID = model.getCupId() + "-" + UUID.randomUUID();
                    // The cup id is carried in the cupid query parameter of the intent's data URI.
                    Uri uri = Uri.parse("waterminder://appmaker.example/shortcuts?cupid=" + model.getCupId());
                    String cupIcon = model.getCupIcon();
                    // Resolves the icon name to a drawable resource id at runtime; getIdentifier
                    // returns 0 when no drawable has that name.
                    int iconId = activity.getResources().getIdentifier(cupIcon, "drawable", activity.getPackageName());
                    Bitmap bitmap = ListUtils2.loadBitmap(iconId, activity, model.getCupColor());
                    // The shortcut is built against the application context and keyed by the
                    // unique id.
                    ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(application, shortcutID);
                    // The typed phrase is the short label; the cup's "Log 8 oz of Water" the long one.
                    builder.setShortLabel(label);
                    builder.setLongLabel(model.getShortLabel());
                    builder.setIcon(IconCompat.createWithBitmap(bitmap));
                    shortcutIntents[0] = new Intent("android.intent.action.VIEW", uri, activity, MainActivity.class);
                    builder.setIntents(shortcutIntents);
                    if (!TextUtils.isEmpty(label)) {
                        Intent[] intents = shortcutIntents;
                        if (intents != null && intents.length != 0) {
                            // Pushes the shortcut first, then sends the refreshShortcuts broadcast
                            // through the app's LocalBroadcastManager, then closes the dialog.
                            ShortcutManagerCompat.pushDynamicShortcut(application, builder.build());
                            Intent intent = new Intent("refreshShortcuts");
                            application = fragment.appdata;
                            application.getClass();
                            LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
                            fragment.dismiss();
                        } else {
                            MultiHandler.throwIllegalArgument("Shortcut must have an intent");
                        }
                    } else {
                        MultiHandler.throwIllegalArgument("Shortcut must have a non-empty label");
                    }
                }
                return;
        }
    }
}

package com.ralvotia.waterminder.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.wearable.complications.ProviderUpdateRequester;

import com.ralvotia.waterminder.view.MainActivity;

/**
 * Broadcast receiver that increments the stored counter of the tapped complication and
 * requests an update for it.
 */
public class LargeComplicationTapBroadcastReceiver extends BroadcastReceiver {

    /** Key to the preferences file. */
    static final String COMPLICATION_PROVIDER_PREFERENCES_FILE_KEY = "com.ralvotia.waterminder.watchface.COMPLICATION_PROVIDER_PREFERENCES_FILE_KEY_LARGE";

    /** Intent extra key for the complication provider component */
    private static final String EXTRA_PROVIDER_COMPONENT = "com.ralvotia.waterminder.watchface.provider.action.PROVIDER_COMPONENT_LARGE";

    /** Intent extra key for the complication id */
    private static final String EXTRA_COMPLICATION_ID = "com.ralvotia.waterminder.watchface.provider.action.COMPLICATION_ID_LARGE";

    /** Maximum number for the counter, to avoid overflow. */
    static final int MAX_NUMBER = 100;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        ComponentName provider =
                bundle.getParcelable(EXTRA_PROVIDER_COMPONENT);
        int complicationId = bundle.getInt(EXTRA_COMPLICATION_ID);

        // Retrieve the shared preferences for this complication.
        String key = getPreferenceKey(provider, complicationId);
        SharedPreferences preferences =
                context.getSharedPreferences(
                        COMPLICATION_PROVIDER_PREFERENCES_FILE_KEY,
                        Context.MODE_PRIVATE);

        // Retrieve the current complication number and increment it.
        int number = preferences.getInt(key, 0);
        // The value wraps, so the stored number stays from 0 to 99. For example, 99 becomes 0.
        number = (number + 1) % MAX_NUMBER;


        // Persist the new number.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, number);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the update request below already sees the new number.
        editor.apply();

        // Request an update for the complication that has just been tapped.
        ProviderUpdateRequester requester = new ProviderUpdateRequester(context, provider);
        // This asks the system to query the provider again for this complication id only.
        requester.requestUpdate(complicationId);

    }

    /**
     * Builds the tap action for one complication. The extras use the same keys that onReceive
     * reads.
     */
    static PendingIntent getToggleIntent(
            Context context,
            ComponentName provider,
            int complicationId) {
        // The intent targets MainActivity, so a tap opens the activity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_PROVIDER_COMPONENT, provider);
        intent.putExtra(EXTRA_COMPLICATION_ID, complicationId);

        // Pass complicationId as the requestCode to ensure that different complications get
        // different intents.
        return PendingIntent.getActivity(context, complicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The key is the provider class name followed by the id; for example, complication 3 of a
     * provider gets the class name plus "3".
     */
    static String getPreferenceKey(
            ComponentName provider,
            int complicationId) {
        return provider.getClassName() + complicationId;
    }
}

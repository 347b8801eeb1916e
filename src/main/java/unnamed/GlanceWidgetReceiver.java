/*
 * Hands home-screen widget events to asynchronous work by wrapping each event's arguments in a
 * task object and passing it to DateProvider.runAsync. The update, delete and options-change
 * callbacks are final and all take their context from getCoroutineContext(), so overriding that
 * one method changes where every callback's work runs. onReceive adds three custom actions: a
 * debug update and a locale change, which both re-run onUpdate for the requested ids or for all of
 * this provider's ids, and a lambda trigger, which sends an action key to one widget. Subclasses
 * supply the widget through getGlanceAppWidget().
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CancellationException;

public abstract class GlanceWidgetReceiver extends AppWidgetProvider {
    /**
     * Obtained once per receiver instance; within this class it is read only through
     * getCoroutineContext(), so a subclass should override that method rather than rely on this
     * field.
     */
    public final DispatcherContext defaultContext = CoroutineDispatchers.getDefault();

    /**
     * Launches a CoroutineTaskRunner in a scope the caller supplies; unlike the callbacks it does
     * not use getCoroutineContext(), so that scope alone decides where the work runs.
     */
    public static final void startUpdate(GlanceWidgetReceiver glanceWidgetReceiver, CoroutineScope coroutineScope, Context context) {
        AppUtils2.launch(coroutineScope, null, null, new CoroutineTaskRunner(context, glanceWidgetReceiver, null), 3);
    }

    public static void getCoroutineContext$annotations() {}

    /**
     * Not final: every asynchronous callback below asks this method for its context, so a subclass
     * can return a different one here.
     */
    public ConfigStore2 getCoroutineContext() {
        return this.defaultContext;
    }

    public abstract AppWidgetRepository getGlanceAppWidget();

    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        // Builds the same WidgetTask type as the lambda trigger in onReceive, but with 1 as the
        // last argument and the options bundle where that path passes an action key.
        DateProvider.runAsync(this, getCoroutineContext(), new WidgetTask(this, context, i, bundle, null, 1));
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDeleted(Context context, int[] iArr) {
        // All deleted ids go into one WidgetUpdateLoop task rather than one task per id.
        DateProvider.runAsync(this, getCoroutineContext(), new WidgetUpdateLoop(this, context, iArr, null));
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Standard provider broadcasts fall through to super.onReceive, which in AppWidgetProvider
        // dispatches them to the final callbacks here. The IllegalStateExceptions thrown below are
        // caught at the end, so a malformed intent is logged and does not crash the receiver.
        try {
            String action = intent.getAction();
            if (action != null) {
                // Actions are matched by hash code first, then confirmed with equals.
                int hashCode = action.hashCode();
                if (hashCode != -19011148) {
                    if (hashCode != 649033583) {
                        // A lambda trigger needs both a non-null action key and a widget id.
                        // Because -1 is the default that signals a missing id, an explicit id of
                        // -1 is also rejected. For example, key "k" with id 7 becomes
                        // WidgetTask(this, context, 7, "k", null, 2).
                        if (hashCode == 1989767543 && action.equals("ACTION_TRIGGER_LAMBDA")) {
                            String stringExtra = intent.getStringExtra("EXTRA_ACTION_KEY");
                            if (stringExtra == null) {
                                throw new IllegalStateException("Intent is missing ActionKey extra");
                            }
                            int intExtra = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1);
                            if (intExtra == -1) {
                                throw new IllegalStateException("Intent is missing AppWidgetId extra");
                            }
                            DateProvider.runAsync(this, getCoroutineContext(), new WidgetTask(this, context, intExtra, stringExtra, null, 2));
                            return;
                        } else {
                            // Any action that no custom branch handles, including one whose hash
                            // matches but whose text differs, goes to the standard provider
                            // handling.
                            super.onReceive(context, intent);
                            return;
                        }
                    } else if (action.equals("androidx.glance.appwidget.action.DEBUG_UPDATE")) {
                        // Calls onUpdate directly with either the ids in the appWidgetIds extra
                        // or, when that extra is absent, every id bound to this provider's
                        // component.
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        String packageName = context.getPackageName();
                        // The component is built from the runtime subclass, so that class needs a
                        // canonical name; an anonymous or local subclass gives null, and the
                        // exception thrown here is caught and logged by the outer catch.
                        String canonicalName = getClass().getCanonicalName();
                        if (canonicalName == null) {
                            throw new IllegalStateException("no canonical name");
                        }
                        ComponentName componentName = new ComponentName(packageName, canonicalName);
                        int[] intArrayExtra = intent.hasExtra("appWidgetIds") ? intent.getIntArrayExtra("appWidgetIds") : appWidgetManager.getAppWidgetIds(componentName);
                        onUpdate(context, appWidgetManager, intArrayExtra);
                        return;
                    } else {
                        super.onReceive(context, intent);
                        return;
                    }
                } else if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                    // A locale change takes exactly the same id lookup and onUpdate path as the
                    // debug update above.
                    AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
                    String packageName2 = context.getPackageName();
                    String canonicalName2 = getClass().getCanonicalName();
                    if (canonicalName2 == null) {
                        throw new IllegalStateException("no canonical name");
                    }
                    ComponentName componentName2 = new ComponentName(packageName2, canonicalName2);
                    int[] intArrayExtra2 = intent.hasExtra("appWidgetIds") ? intent.getIntArrayExtra("appWidgetIds") : appWidgetManager2.getAppWidgetIds(componentName2);
                    onUpdate(context, appWidgetManager2, intArrayExtra2);
                    return;
                } else {
                    super.onReceive(context, intent);
                    return;
                }
            }
            // A null action skips every custom branch and goes straight to the superclass.
            super.onReceive(context, intent);
        } catch (CancellationException unused) {
        } catch (Throwable th) {
            // Cancellation is swallowed without logging; any other Throwable, Errors included, is
            // logged under the GlanceAppWidget tag, and the broadcast then ends normally.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", th);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // The debug and locale branches of onReceive also call this method, so all three sources
        // share one SuspendTask2 path, and the ids array is passed on as given.
        DateProvider.runAsync(this, getCoroutineContext(), new SuspendTask2(this, context, iArr, null, 8));
    }
}

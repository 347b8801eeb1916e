/*
 * Drives the app from outside, the way the phone's hosts would. It reads pipe-separated system
 * properties that list watch-log amounts, app-function ids with their argument specs, and widget
 * provider class names. run handles the three lists in that order. Each host step hands the
 * AppStarter's settle an observed value, either today's total or the widget's texts, and then
 * prints the outcome. The widget step also lays out the widget's view and passes it to the
 * starter's screenshot. The helpers field and shown use reflection to read Robolectric and
 * framework state that has no public accessor.
 */
package com.ralvotia.waterminder

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionData
import androidx.appfunctions.metadata.AppFunctionBooleanTypeMetadata
import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.PutDataMapRequest
import com.ralvotia.waterminder.watchSync.WatchDataEvents
import com.ralvotia.waterminder.watchSync.WatchEvent
import com.ralvotia.waterminder.watchSync.WatchItem
import com.ralvotia.waterminder.watchSync.service.DataLayerListenerServicePhone
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBroadcastPendingResult
import unnamed.AppFunctionIntTypeMetadata
import unnamed.AppFunctionsRegistry
import unnamed.CupWaterFactory
import unnamed.WatchDataUploader
import unnamed.WaterLogDao
import java.util.Date

/**
 * The start command's hosts (AppStarter): the parts of the phone that run the app's code instead of
 * a user, each in a few lines as the platform does it, printing what comes back.
 */
class HostRuns(private val starter: AppStarter) {
    /**
     * The application context every host step runs against: the one of the current Robolectric
     * test.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /** The next id the launcher gives a Glance widget (apart from those Robolectric's createWidget gives). */
    private var nextId = 100

    /**
     * Splits a system property on "|" and trims each item. For example, " 8| 12" gives ["8",
     * "12"]. An unset property gives one empty string, so callers drop empty items.
     */
    private fun values(name: String) = System.getProperty(name).orEmpty().split("|").map(String::trim)

    fun run() {
        // Watch logs run first, then app functions, then widgets, each list in the order it was
        // given.
        values("watch").filter(String::isNotEmpty).forEach(::watchLog)
        val args = values("args")
        // Specs are matched by position among the non-empty function ids, and the args list is not
        // filtered. With function="a|b" and args="x=1", a gets "x=1" and b gets an empty spec.
        values("function").filter(String::isNotEmpty).forEachIndexed { i, id -> function(id, args.getOrElse(i) { "" }) }
        values("widget").filter(String::isNotEmpty).forEach(::widget)
    }

    /**
     * The text used both as the value settle watches and as the printed result.
     */
    private fun total() = "today's total: ${WaterLogDao.getDailyTotal(Date())} US fl oz"

    /** The data layer hands the phone's listener a changed item from the watch: its history with one log. */
    private fun watchLog(amount: String) {
        // A data item at the path the phone's listener reads the watch's history from, holding one
        // chunk.
        val item = PutDataMapRequest.create("/dataWear/history/chunk_0")
        // The amount is parsed with toFloat, so a non-numeric amount throws and ends run.
        item.dataMap.putDataMapArrayList("waters", arrayListOf(WatchDataUploader.toDataMap(CupWaterFactory.createWater(amount.toFloat(), "Water", Date()))))
        val event: DataEvent = WatchEvent(WatchItem(item.asPutDataRequest()))
        // The service is built and created through Robolectric, so its onCreate runs before
        // onDataChanged gets the one-event buffer.
        Robolectric.buildService(DataLayerListenerServicePhone::class.java).create().get().onDataChanged(WatchDataEvents(listOf(event)))
        // settle is given the total as its observed value before the total is read again and
        // printed.
        starter.settle { total() }
        println("== watch log of $amount oz: ${total()}")
    }

    /**
     * The system's app-function service: finds the function among the app's declared ones, gives
     * each declared parameter its value from [spec] in the parameter's type, runs it through the
     * invoker the registry names and receives the result as the app serialises it.
     */
    private fun function(name: String, spec: String) {
        val registry = AppFunctionsRegistry.INSTANCE
        // Accepts either the full id or its last dot-separated part. For example, "logWater" finds
        // "pkg.Functions.logWater". When several ids match, the first in the map's value order
        // wins.
        val metadata = registry.functionIdToMetadataMap.values.firstOrNull { it.id == name || it.id.endsWith(".$name") }
        if (metadata == null) {
            println("== no app function '$name'; declared: ${registry.functionIdToMetadataMap.keys}")
            return
        }
        // Parses comma-separated key=value pairs. Pieces without "=" are dropped, only the first
        // "=" splits (so "a=b=c" gives a to "b=c"), and a repeated key keeps its last value.
        val given = spec.split(",").filter { "=" in it }.associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }
        // Every declared parameter gets an entry, and one missing from the spec maps to null. A
        // malformed int or double throws here, outside runCatching. toBoolean is true only for
        // "true" in any case. Other types stay strings.
        val arguments = metadata.parameters.associate { p ->
            p.name to given[p.name]?.let { v ->
                when (p.dataType) {
                    is AppFunctionIntTypeMetadata -> v.toInt()
                    is AppFunctionDoubleTypeMetadata -> v.toDouble()
                    is AppFunctionBooleanTypeMetadata -> v.toBoolean()
                    else -> v
                }
            }
        }
        // The identity the function sees: the app's own context, called by the package "android".
        val caller = object : AppFunctionContext {
            override val context: Context = app
            override val callingPackageName: String = "android"
        }
        // Failures in finding the invoker, running the function or serialising its result are
        // captured and printed as "failed" instead of thrown.
        val result = runCatching {
            runBlocking { registry.toAppFunctionData(registry.findInvoker(metadata.id).unsafeInvoke(caller, metadata.id, arguments)) }
        }
        // Runs after a failure too, so the state the call left behind is still settled.
        starter.settle { total() }
        println("== app function ${metadata.id} $arguments:")
        // A list result prints one line per element. An AppFunctionData element shows its
        // genericDocument, and anything else shows its toString.
        result.onSuccess { data ->
            (if (data is List<*>) data else listOf(data)).forEach { println("   ${(it as? AppFunctionData)?.genericDocument ?: it}") }
        }.onFailure { println("   failed: $it") }
    }

    /**
     * The launcher places the widget: binds an id to the provider, which the system asks to update
     * it (Robolectric's createWidget does both; a Glance receiver gets the update broadcast, which
     * it answers asynchronously). Its texts are read from the views made of the provider's
     * RemoteViews (or from the RemoteViews, where those cannot be made here).
     */
    @Suppress("UNCHECKED_CAST")
    private fun widget(provider: String) {
        val manager = AppWidgetManager.getInstance(app)
        val component = ComponentName(app, provider)
        // provider must be a fully qualified class name, and the ComponentName puts it in the
        // app's own package.
        val cls = Class.forName(provider) as Class<out AppWidgetProvider>
        val id = if (GlanceAppWidgetReceiver::class.java.isAssignableFrom(cls)) {
            // Ids count up from 100 per HostRuns instance.
            val id = nextId++
            shadowOf(manager).addBoundWidget(id, AppWidgetProviderInfo().apply { this.provider = component })
            // the provider's first widget is announced to it before its update, as the system does
            if (manager.getAppWidgetIds(component).size == 1) app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(component))
            // Runs the queued ENABLED broadcast before the update is delivered.
            shadowOf(Looper.getMainLooper()).idle()
            // the update goes to this provider alone, a new instance as for each broadcast (Robolectric's
            // sendBroadcast would hand it to every provider that takes updates, with this id)
            val receiver = cls.getDeclaredConstructor().newInstance()
            // A Glance receiver answers through goAsync, which needs a pending result to hand out.
            // create is not public, so it is called by reflection with an empty result code, data
            // and extras.
            BroadcastReceiver::class.java.getMethod("setPendingResult", BroadcastReceiver.PendingResult::class.java)
                .invoke(receiver, ShadowBroadcastPendingResult::class.java.getDeclaredMethod("create", Int::class.java, String::class.java, Bundle::class.java, Boolean::class.java)
                    .apply { isAccessible = true }.invoke(null, 0, null, null, false))
            // The update names this provider and only the new id.
            receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
            id
        } else shadowOf(manager).createWidget(cls, R.layout.widget_loading_layout)
        // Settles on the widget's texts, joined into one string.
        starter.settle { shown(id).joinToString("\n") }
        println("== widget $provider (id $id):")
        shown(id).forEach { println("   $it") }
        // Without a view there is nothing to lay out or screenshot, so only the texts above are
        // printed.
        val view = shadowOf(manager).getViewFor(id) ?: return println("   (no views made of its RemoteViews here)")
        val density = app.resources.displayMetrics.density
        // 320 by 180 dp in pixels. At density 2.0, that is 640 by 360.
        val width = (320 * density).toInt()
        val height = (180 * density).toInt()
        // EXACTLY specs force that size, so the screenshot covers the whole widget.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        // drawn over a launcher's wallpaper
        starter.screenshot(view, 0xFF4A5A6A.toInt())
    }

    /**
     * Looks up a declared field by name on the object's class and then each superclass, and reads
     * it after making it accessible. It returns null both when no class declares the field and
     * when the field holds null.
     */
    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            runCatching { type.getDeclaredField(name) }.getOrNull()?.let { it.isAccessible = true; return it.get(owner) }
            type = type.superclass
        }
        return null
    }

    /** The widget's texts: those of its views, or those its RemoteViews set. */
    private fun shown(id: Int): List<String> {
        // Depth-first in child order. An invisible view yields nothing, even its children. A
        // TextView yields its text unless blank, and any other leaf yields its content
        // description.
        fun texts(v: View?): List<String> = when {
            v == null || v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> listOfNotNull(v.contentDescription?.toString())
        }
        val shadow = shadowOf(AppWidgetManager.getInstance(app))
        // Texts from the real view are preferred. The RemoteViews are walked only when the view
        // shows none.
        texts(shadow.getViewFor(id)).takeIf { it.isNotEmpty() }?.let { return it }
        val out = ArrayList<String>()
        // Sized RemoteViews are followed through their first size only. Otherwise each action's
        // text value is collected, and nested RemoteViews are walked in place, keeping action
        // order.
        fun walk(remote: RemoteViews) {
            (field(remote, "mSizedRemoteViews") as List<*>?)?.firstOrNull()?.let { return walk(it as RemoteViews) }
            (field(remote, "mActions") as List<*>?)?.forEach { action ->
                (field(action!!, "mValue") as? CharSequence)?.let { out.add(it.toString()) }
                (field(action, "mNestedViews") as? RemoteViews)?.let { walk(it) }
            }
        }
        // An id the shadow does not know gives no RemoteViews and an empty list.
        val info = (field(shadow, "widgetInfos") as Map<*, *>)[id]
        (info?.let { field(it, "lastRemoteViews") } as RemoteViews?)?.let { walk(it) }
        return out
    }
}

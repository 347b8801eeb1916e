package com.ralvotia.waterminder

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionData
import androidx.appfunctions.metadata.AppFunctionBooleanTypeMetadata
import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata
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
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun values(name: String) = System.getProperty(name).orEmpty().split("|").map(String::trim)

    fun run() {
        values("watch").filter(String::isNotEmpty).forEach(::watchLog)
        val args = values("args")
        values("function").filter(String::isNotEmpty).forEachIndexed { i, id -> function(id, args.getOrElse(i) { "" }) }
        values("widget").filter(String::isNotEmpty).forEachIndexed { i, provider -> widget(provider, i + 1) }
    }

    private fun total() = "today's total: ${WaterLogDao.getDailyTotal(Date())} US fl oz"

    /** The data layer hands the phone's listener a changed item from the watch: its history with one log. */
    private fun watchLog(amount: String) {
        val item = PutDataMapRequest.create("/dataWear/history/chunk_0")
        item.dataMap.putDataMapArrayList("waters", arrayListOf(WatchDataUploader.toDataMap(CupWaterFactory.createWater(amount.toFloat(), "Water", Date()))))
        val event: DataEvent = WatchEvent(WatchItem(item.asPutDataRequest()))
        Robolectric.buildService(DataLayerListenerServicePhone::class.java).create().get().onDataChanged(WatchDataEvents(listOf(event)))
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
        val metadata = registry.functionIdToMetadataMap.values.firstOrNull { it.id == name || it.id.endsWith(".$name") }
        if (metadata == null) {
            println("== no app function '$name'; declared: ${registry.functionIdToMetadataMap.keys}")
            return
        }
        val given = spec.split(",").filter { "=" in it }.associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }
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
        val caller = object : AppFunctionContext {
            override val context: Context = app
            override val callingPackageName: String = "android"
        }
        val result = runCatching {
            runBlocking { registry.toAppFunctionData(registry.findInvoker(metadata.id).unsafeInvoke(caller, metadata.id, arguments)) }
        }
        starter.settle { total() }
        println("== app function ${metadata.id} $arguments:")
        result.onSuccess { data ->
            (if (data is List<*>) data else listOf(data)).forEach { println("   ${(it as? AppFunctionData)?.genericDocument ?: it}") }
        }.onFailure { println("   failed: $it") }
    }

    /** The launcher places the widget (binds an id to the provider) and asks the provider to update it. */
    private fun widget(provider: String, id: Int) {
        val manager = AppWidgetManager.getInstance(app)
        val component = ComponentName(app, provider)
        val info = manager.installedProviders.firstOrNull { it.provider == component } ?: AppWidgetProviderInfo().apply { this.provider = component }
        shadowOf(manager).addBoundWidget(id, info)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() && v.visibility == View.VISIBLE })
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> listOfNotNull(v?.contentDescription?.toString())
        }
        starter.settle { texts(shadowOf(manager).getViewFor(id)).joinToString("\n") }
        val view = shadowOf(manager).getViewFor(id)
        println("== widget $provider (id $id):")
        if (view == null) {
            println("   nothing drawn")
            return
        }
        texts(view).forEach { println("   $it") }
        val density = app.resources.displayMetrics.density
        val width = (info.minWidth.takeIf { it > 0 } ?: (320 * density).toInt()).coerceAtLeast((250 * density).toInt())
        val height = (info.minHeight.takeIf { it > 0 } ?: (180 * density).toInt()).coerceAtLeast((110 * density).toInt())
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        // drawn over a launcher's wallpaper
        starter.screenshot(view, 0xFF4A5A6A.toInt())
    }
}

package unnamed

import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.animation.core.TransitionKt
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.WideNavigationRail_androidKt
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.work.impl.WorkDatabase_Impl
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup
import com.superwall.sdk.models.entitlements.TransactionReceipt
import com.superwall.sdk.models.triggers.TriggerPreloadBehavior
import com.superwall.sdk.models.triggers.TriggerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Each index maps to one value. Any index outside 0..22, including a negative one, yields the
 * application instance.
 */
class LazyProvider(val index: Int) : Function0<Any?> {

  /**
   * impl is not used; this constructor always builds index 21.
   */
  constructor(impl: WorkDatabase_Impl) : this(21)

  override fun invoke(): Any? = when (index) {
    0 -> TransactionReceipt.ProductType.a()
    1 -> TransitionKt.a()
    2 -> true
    3 -> TriggerPreloadBehavior.a()
    4 -> TriggerResult.a()
    5 -> TriggerResult.NoAudienceMatch.b()
    6 -> TriggerResult.PlacementNotFound.b()
    // State objects are created anew on every invoke and are never shared between calls.
    7 -> mutableIntStateOf(0)
    8 -> mutableStateOf(false)
    9 -> TypographyKt.a()
    10 -> androidx.compose.material.TypographyKt.a()
    11 -> AppHelper()
    // SupervisorJob keeps one failing child from cancelling the rest of the scope.
    12 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
    13 -> "/tutorial_setup"
    14 -> mutableStateOf(false)
    15 -> mutableStateOf(false)
    16 -> WideNavigationRailKt.f()
    17 -> WideNavigationRailKt.b()
    18 -> WideNavigationRail_androidKt.c()
    19 -> WidgetCommonCup.provideDefault()
    20 -> WidgetCommonCup.provideFallback()
    21 -> IndexedProvider(0)
    22 -> {
      // from API 34 on, JobScheduler must expose forNamespace(String)
      if (Build.VERSION.SDK_INT >= 34) {
        // Reflection only checks that the method exists. Below API 34 the check is skipped and the
        // result is true.
        runCatching { JobScheduler::class.java.getMethod("forNamespace", String::class.java) }.isSuccess
      } else {
        true
      }
    }
    else -> WMApplication.getInstatnce()
  }
}

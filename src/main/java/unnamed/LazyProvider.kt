package unnamed

import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Each index maps to one value. Any other index, including a negative one, yields the
 * application instance. The indices R8 had merged in from library lambdas (Superwall, Compose
 * transitions and typography, WorkManager, serializer factories) are left out: their callers
 * were decompiled library copies, and the real libraries bring their own lambdas.
 */
class LazyProvider(val index: Int) : Function0<Any?> {

  override fun invoke(): Any? = when (index) {
    2 -> true
    // State objects are created anew on every invoke and are never shared between calls.
    7 -> mutableIntStateOf(0)
    8 -> mutableStateOf(false)
    // SupervisorJob keeps one failing child from cancelling the rest of the scope.
    12 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
    13 -> "/tutorial_setup"
    14 -> mutableStateOf(false)
    15 -> mutableStateOf(false)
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

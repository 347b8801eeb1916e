/*
 * Runs one of two load paths for a LockStateHolder, chosen by args. One path does staged launches
 * in its view model scope and returns Unit. The other runs LoadBlock on the IO dispatcher and
 * returns its result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcutListEffectCallback(
    val args: Int,
    val obj: LockStateHolder,
) {

   // args 0 runs the staged reloads; any other value runs the load on the IO dispatcher
   suspend fun invoke(): Any? {
       if (args ==0){
           // Staggered delays (20 ms, then 50 ms more) start the drink list load before the
           // reminder load. invoke returns without waiting for either.
           delay(20L)
           CacheUtils.getViewModelScope(obj).launch {
               LoadDrinkListCoroutine(obj,1)
           }
           delay(50L)
           CacheUtils.getViewModelScope(obj).launch {
               ReminderLoadCoroutine(obj,2)
           }
           return Unit

       }else{
           val appData = obj.appData
           return withContext(Dispatchers.IO){
               LoadBlock(appData, 0)
           }

       }
   }


}

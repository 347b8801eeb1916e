/*
 * Runs one of two deferred jobs. Kind 0 builds an error or warning entry for an AppLogger and
 * keeps it in shared preferences. Kind 1 passes a stored response to a ResponseCallback. Each
 * constructor fixes the kind and fills the shared fields with its own meaning. For kind 0, the
 * entry is stored only when the persisted config is initialized and a PrefCounter is present; one
 * entry is kept, replaced at random as the count grows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class DeferredTask2 implements Runnable {
   /**
    * Set to 0 by the logger constructor and 1 by the response constructor; run() treats any value
    * other than 0 as the response case.
    */
   public final int kind;
   /**
    * The fields are shared by both kinds: for kind 0, first, second and third are message
    * arguments and extra is the AppLogger; for kind 1, first is the callback, second the
    * IOException, third the body bytes and extra the headers.
    */
   public final Object first;
   public final int code;
   public final Object second;
   public final Object third;
   public final String message;
   public final Object extra;

   /**
    * level later indexes the nine-character level string in run(), so it must be 0 to 8 or charAt
    * throws.
    */
   public DeferredTask2(AppLogger logger, int level, String message, Object first, Object second, Object third) {
      this.kind = 0;
      this.code = level;
      this.message = message;
      this.first = first;
      this.second = second;
      this.third = third;
      this.extra = logger;
   }

   /**
    * source is stored in message and becomes the first argument to onResponse.
    */
   public DeferredTask2(String source, ResponseCallback callback, int status, IOException error, byte[] body, Map headers) {
      this.kind = 1;
      NullChecks.checkNotNull(callback);
      this.first = callback;
      this.code = status;
      this.second = error;
      this.third = body;
      this.message = source;
      this.extra = headers;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            AppLogger appLogger = (AppLogger)this.extra;
            MeasurementPrefs prefs = ((AppMeasurementService)appLogger.firstTimeLogger).prefs;
            AppMeasurementService.requireInit(prefs);
            // If the prefs are not initialized, the entry is only printed at priority 6 and is
            // never stored.
            if (!prefs.initialized) {
               Log.println(6, appLogger.getTag(), "Persisted config not initialized. Not logging error/warn");
            } else {
               // A zero prefix means the process code has not been chosen yet; it is computed once
               // and cached on the logger as 'C' (67) for the main process or 'c' (99) otherwise.
               if (appLogger.stringErrorPrefix == 0) {
                  ProcessInfo processInfo = ((AppMeasurementService)appLogger.firstTimeLogger).processInfo;
                  if (processInfo.isMainProcess == null) {
                     synchronized (processInfo) {
                        // The flag is checked again under the lock so that only one thread
                        // resolves it.
                        if (processInfo.isMainProcess == null) {
                           AppMeasurementService service = (AppMeasurementService)processInfo.appMeasurementService;
                           ApplicationInfo applicationInfo = service.context.getApplicationInfo();
                           String myProcessName = ProcessUtils.getMyProcessName();
                           // The main process is the one whose name equals the application's
                           // processName; a null ApplicationInfo leaves the flag null.
                           if (applicationInfo != null) {
                              String processName = applicationInfo.processName;
                              processInfo.isMainProcess = processName != null && processName.equals(myProcessName);
                           }

                           // If the flag is still unknown, it defaults to true and an error is
                           // logged.
                           if (processInfo.isMainProcess == null) {
                              processInfo.isMainProcess = true;
                              AppLogger logger = service.logger;
                              AppMeasurementService.ensureLogger(logger);
                              logger.errorLog.log("My process not in the list of running processes");
                           }
                        }
                     }
                  }

                  if (processInfo.isMainProcess) {
                     appLogger.stringErrorPrefix = 67;
                  } else {
                     appLogger.stringErrorPrefix = 99;
                  }
               }

               // A negative value is replaced with 161000 after processInfo is refreshed, so the
               // value written is never negative.
               if (appLogger.backoffMs < 0L) {
                  ((AppMeasurementService)appLogger.firstTimeLogger).processInfo.refresh();
                  appLogger.backoffMs = 161000L;
               }

               char processCode = appLogger.stringErrorPrefix;
               long backoffMs = appLogger.backoffMs;
               // Maps the level to one character; for example, 6 gives 'E' and 5 gives 'W'.
               char levelCode = "01VDIWEA?".charAt(this.code);
               String formatted = AppLogger.formatMessage(true, this.message, this.first, this.second, this.third);
               // Sizes the builder for the prefix: the level character plus one for the leading
               // '2', the process character, the digits of the backoff and one for the colon.
               int capacity = CapacityMath.sum(
                  String.valueOf(levelCode).length() + 1,
                  String.valueOf(processCode).length(),
                  String.valueOf(backoffMs).length(),
                  1
               );
               // For example, level 6 in the main process with backoff 161000 produces
               // "2EC161000:" followed by the formatted message.
               String entry = new StringBuilder(capacity + formatted.length())
                  .append("2")
                  .append(levelCode)
                  .append(processCode)
                  .append(backoffMs)
                  .append(":")
                  .append(formatted)
                  .toString();
               // Entries are cut to at most 1024 characters.
               if (entry.length() > 1024) {
                  entry = entry.substring(0, 1024);
               }

               PrefCounter prefCounter = prefs.prefCounter;
               // Without a counter, nothing is stored.
               if (prefCounter != null) {
                  String messageKey = (String)prefCounter.messageKey;
                  MeasurementPrefs counterPrefs = (MeasurementPrefs)prefCounter.prefs;
                  counterPrefs.ensureInit();
                  // A zero at initKey means the counter has not been set up, so it is initialized
                  // before the count is read.
                  if (((MeasurementPrefs)prefCounter.prefs).sharedPreferences().getLong((String)prefCounter.initKey, 0L) == 0L) {
                     prefCounter.initialize();
                  }

                  SharedPreferences preferences = counterPrefs.sharedPreferences();
                  String countKey = (String)prefCounter.countKey;
                  long count = preferences.getLong(countKey, 0L);
                  // The first entry is always stored, and the count is set to 1.
                  if (count <= 0L) {
                     SharedPreferences.Editor editor = counterPrefs.sharedPreferences().edit();
                     editor.putString(messageKey, entry);
                     editor.putLong(countKey, 1L);
                     editor.apply();
                  } else {
                     // Keeps a single stored entry, replaced with a chance that shrinks as the count grows.
                     RandomProvider random = ((AppMeasurementService)counterPrefs.firstTimeLogger).random;
                     AppMeasurementService.requireInit(random);
                     // Clearing the sign bit gives a non-negative sample, so the chance that
                     // sample < MAX/(count+1) is about 1/(count+1); the fourth entry, for example,
                     // replaces the stored one about a quarter of the time.
                     long sample = random.getRandom().nextLong() & Long.MAX_VALUE;
                     long newCount = count + 1L;
                     long threshold = Long.MAX_VALUE / newCount;
                     SharedPreferences.Editor editor = counterPrefs.sharedPreferences().edit();
                     if (sample < threshold) {
                        editor.putString(messageKey, entry);
                     }

                     // The count grows even when the new entry is not stored.
                     editor.putLong(countKey, newCount);
                     editor.apply();
                  }
               }
            }
            break;
         // Delivers the stored response fields to the callback on the thread that runs this task.
         default:
            ((ResponseCallback)this.first).onResponse(this.message, this.code, (Throwable)this.second, (byte[])this.third, (Map)this.extra);
      }
   }
}

/*
 * Runnable that reports the context's package name to a callback through PackageReporter, guarded
 * by CrashShield. Both mode values run the same steps. If PackageReporter is in the disabled set,
 * nothing happens; otherwise it reports, and any throwable goes to CrashShield instead of leaving
 * run.
 */
package unnamed;

import android.content.Context;

public final class PackageInfoReporter implements Runnable {

   public final ReportCallback callback;
   public final Context context;
   /**
    * This chooses the switch branch, and any value other than 0 takes the default branch.
    */
   public final int mode;

   public PackageInfoReporter(ReportCallback callback, Context context, int mode) {
       this.mode = mode;
       this.callback = callback;
       this.context = context;
   }

   @Override
   public final void run() {
       int mode = this.mode;
       Context context = this.context;
       ReportCallback callback = this.callback;
       switch (mode) {
           case 0:
               if (!CrashShield.disabledClasses.contains(PackageReporter.class)) {
                   try {
                       // getClass acts as a null check on the context here, and on the package
                       // name below.
                       context.getClass();
                       PackageReporter reporter = PackageReporter.INSTANCE;
                       String packageName = context.getPackageName();
                       packageName.getClass();
                       PackageReporter.report(callback, packageName);
                       return;
                   } catch (Throwable throwable) {
                       CrashShield.handleThrowable(PackageReporter.class, throwable);
                       return;
                   }
               }
               return;
           default:
               if (!CrashShield.disabledClasses.contains(PackageReporter.class)) {
                   try {
                       context.getClass();
                       PackageReporter reporter2 = PackageReporter.INSTANCE;
                       String packageName2 = context.getPackageName();
                       packageName2.getClass();
                       PackageReporter.report(callback, packageName2);
                       return;
                   } catch (Throwable throwable2) {
                       CrashShield.handleThrowable(PackageReporter.class, throwable2);
                       return;
                   }
               }
               return;
       }
   }
}

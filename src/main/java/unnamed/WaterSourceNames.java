/*
 * Turns a water record's source into a display name, using the AppTitles entry whose title equals
 * that source. No matching entry gives an empty string, and an entry other than Health Connect
 * gives its own display name. The Health Connect entry first tries the installed app label for the
 * record's data origin package, cached in the shared map, and falls back to its display name.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public abstract class WaterSourceNames {
   // Application labels of Health Connect data origins, keyed by package name.
   public static final ConcurrentHashMap labelCache = new ConcurrentHashMap();

   public static String sourceDisplayName(Water water, WMApplication app) {
      Iterator iterator = AppTitles.getEntries().iterator();

      Object entry;
      while(true) {
         if(!iterator.hasNext()) {
            entry = null;
            break;
         }

         entry = iterator.next();
         if(java.util.Objects.equals(((AppTitles)entry).getTitle(), water.getsource())) {
            break;
         }
      }

      AppTitles appTitle = (AppTitles)entry;
      if(appTitle == null) {
         return "";
      } else if(appTitle != AppTitles.HealthConnect) {
         return appTitle.getDisplayName();
      } else {
         String dataOrigin = water.getHealthConnectDataOrigin();
         if(dataOrigin == null) {
            dataOrigin = "";
         }

         String label = "";
         if(dataOrigin.length() != 0) {
            ConcurrentHashMap cache = labelCache;
            Object cached = cache.get(dataOrigin);
            if(cached == null) {
               String appLabel = "";
               // Any lookup failure, such as a package that is not installed, leaves the label
               // empty. That empty label is still cached, so the lookup is not retried and the
               // fallback name is used from then on.
               try {
                  PackageManager packageManager = app.getPackageManager();
                  ApplicationInfo applicationInfo = packageManager.getApplicationInfo(dataOrigin, 0);
                  appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
               } catch (Exception e) {
               }

               // If another thread stored a label first, putIfAbsent returns it and that value is
               // used, so all callers agree on one label per package.
               cached = cache.putIfAbsent(dataOrigin, appLabel);
               if(cached == null) {
                  cached = appLabel;
               }
            }

            label = (String)cached;
         }

         // An empty label falls back to the display name; a label such as "Tracker" is returned
         // with the escaped prefix and a space in front.
         return label.length() == 0?appTitle.getDisplayName():"\u2022 " + label;
      }
   }
}

/*
 * Date adapter whose conversion hook c returns the date unchanged, so values keep their plain Date
 * type.
 */
package unnamed;

import java.util.Date;

public final class DateTypeAdapter extends com.google.gson.internal.bind.a {
   @Override
   public final Date c(Date date) {
      return date;
   }

   public DateTypeAdapter(Class type) {
      super(type);
   }
}

/*
 * Abstract description of a transport destination, made of a backend name, optional extra bytes
 * and a priority supplied by subclasses. buildWithPriority copies the name and extras into a new
 * builder with a different priority, and toString renders all three with the extras as Base64.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext {
   public static TaggedHolder createDefaultBuilder() {
      // The new builder starts with DEFAULT priority, so a caller that sets no priority gets
      // DEFAULT.
      TaggedHolder builder = new TaggedHolder(6, false);
      TransportPriority priority = TransportPriority.DEFAULT;
      if (priority != null) {
         builder.listener = priority;
         return builder;
      } else {
         Preconditions2.throwNull("Null priority");
         return null;
      }
   }

   public abstract String getBackendName();

   public abstract byte[] getExtras();

   public abstract TransportPriority getPriority();

   public final TransportConfig buildWithPriority(TransportPriority priority) {
      TaggedHolder builder = createDefaultBuilder();
      // The backend name is set first; the priority and extras follow only if the priority passes
      // the null check.
      builder.setBackendName(this.getBackendName());
      if (priority != null) {
         builder.listener = priority;
         builder.value = this.getExtras();
         return builder.buildTransportConfig();
      } else {
         Preconditions2.throwNull("Null priority");
         return null;
      }
   }

   @Override
   public final String toString() {
      String backendName = this.getBackendName();
      TransportPriority priority = this.getPriority();
      StringBuilder builder = (new StringBuilder("TransportContext(")).append(backendName).append(", ").append(priority).append(", ");
      String extras;
      // Null extras print as empty text instead of failing in the encoder.
      if (this.getExtras() == null) {
         extras = "";
      } else {
         // Flag 2 is Base64.NO_WRAP, so the encoded extras contain no line breaks.
         extras = Base64.encodeToString(this.getExtras(), 2);
      }

      return ComposeTraceUtils.finishWith(extras, ")", builder);
   }
}

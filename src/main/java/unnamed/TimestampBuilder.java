/*
 * Builder for a yna timestamp message. Each setter calls copyOnWrite before writing seconds or
 * nanos through yna's static setters, and the getters read the current instance.
 */
package unnamed;

public final class  TimestampBuilder extends g64 implements aoa {
   public TimestampBuilder(x64 parent) {
      super(parent);
   }

   public void setNanos(int value) {
      this.copyOnWrite();
      yna.f((yna)this.instance, value);
   }

   public void setSeconds(long value) {
      this.copyOnWrite();
      yna.e((yna)this.instance, value);
   }

   @Override
   public int getNanos() {
      return ((yna)this.instance).getNanos();
   }

   @Override
   public long getSeconds() {
      return ((yna)this.instance).getSeconds();
   }
}

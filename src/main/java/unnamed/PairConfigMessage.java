/*
 * Protocol buffer lite message with one shared default instance, which is registered with the
 * message base class when the class loads. zbb maps each operation code, shifted down by one, to a
 * constant byte 1, null, schema data naming two payload classes, a new message, a factory bound to
 * the default, or the default itself.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class PairConfigMessage extends zbuf implements zbvn {
  private static final PairConfigMessage DEFAULT_INSTANCE;
  private Object payload;
  private int bitField;

  public PairConfigMessage() {
    bitField = 0;
  }

  static {
    zbuf.zbD(PairConfigMessage.class, DEFAULT_INSTANCE = new PairConfigMessage());
  }

  @Override public final Object zbb(int methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[] { "", "", PairConfigPayload.class, PairConfigAlternative.class });
      case 3: return new PairConfigMessage();
      case 4: return new ProtoDefaultFactoryLite(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      default: return null;
    }
  }
}

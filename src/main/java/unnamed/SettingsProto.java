/*
 * Protocol buffer lite message whose mode starts at 0 and whose label starts empty; its default
 * instance is registered with the message base class when the class loads. zbb maps each operation
 * code, shifted by one, to a constant byte 1, null, schema data naming SettingsPayload, a new
 * message, a factory or the default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class SettingsProto extends zbuf implements zbvn {
  private static final SettingsProto DEFAULT_INSTANCE;
  private int bitField;
  private int mode;
  private String label;
  private Object payload;

  public SettingsProto() {
    mode = 0;
    label = "";
  }

  static {
    zbuf.zbD(SettingsProto.class, DEFAULT_INSTANCE = new SettingsProto());
  }

  @Override public final Object zbb(int methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", SettingsPayload.class });
      case 3: return new SettingsProto();
      case 4: return new MessageFactory(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      default: return null;
    }
  }
}

/*
 * Protocol-buffer style message holding a timestamp and a threshold that defaults to 0.5. One
 * default instance is created in the static block and registered with the base class. zbb answers
 * the base class's numbered requests.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ModelOptions extends zbuf implements zbvn {
    private static final ModelOptions DEFAULT_INSTANCE;
    private int bitField;
    private long timestampMs;
    /**
     * Field initialiser, so every instance starts at 0.5, including the default one.
     */
    private float threshold = 0.5f;

    static {
        ModelOptions modelOptions = new ModelOptions();
        DEFAULT_INSTANCE = modelOptions;
        zbuf.zbD(ModelOptions.class, modelOptions);
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Requests are numbered from 1. Request 4 builds a new message, 5 builds a MessageFactory
        // around the default instance, 6 returns that default instance, 1 returns 1, and 2 or any
        // unlisted number returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ModelOptions();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}

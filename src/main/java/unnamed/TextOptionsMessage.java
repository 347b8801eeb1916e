/*
 * Lite protocol buffer message with three sub-message fields and a presence bit field. Class
 * loading creates a static default instance and registers it with the base class through zbD. zbb
 * then answers the base class's numbered requests.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbee;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbeh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbek;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class TextOptionsMessage extends zbuf implements zbvn {
    private static final TextOptionsMessage DEFAULT_INSTANCE;
    private int bitField;
    private zbee engineConfig;
    private zbek status;
    private zbeh features;

    // Dispatches the message-lite operation selected by its ordinal
    @Override
    public final Object zbb(int i, Object obj, Object o2) {
        // For example, 1 returns byte 1, 3 builds the message info from the default instance, 4 a
        // new message, 5 a new TextOptionsBuilder, and 6 the default instance; 2 and any other
        // value return null.
        int i2 = 1;
        int i3 = i - 1;
        if (i3 != 0) {
            if (i3 != 2) {
                if (i3 != 3) {
                    if (i3 != 4) {
                        if (i3 != 5) {
                            return null;
                        }
                        return TextOptionsMessage.DEFAULT_INSTANCE;
                    }
                    return new TextOptionsBuilder(DEFAULT_INSTANCE);
                }
                return new TextOptionsMessage();
            }
            Object[] objArr = {"", "", "", ""};
            return zbuf.zbA(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) i2;
    }

    static {

        TextOptionsMessage defaultInstance = new TextOptionsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zbuf.zbD(TextOptionsMessage.class, defaultInstance);
    }
}

/*
 * A lite protobuf message whose dispatch method zbb answers runtime requests by number. Request 1
 * returns byte 1, request 3 builds message info from the default instance, request 4 returns a new
 * instance, request 5 returns a factory backed by the default, and request 6 returns the default
 * itself. The static block creates DEFAULT_INSTANCE and registers it through zbD before any
 * request is made.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaiv;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ModelOptionsMessage extends zbuf implements zbvn {
    private static final ModelOptionsMessage DEFAULT_INSTANCE;

    private int bitField0_;
    private zbaiv options_;
    private int value_;
    private String text_ = "";
    /**
     * Every new instance, including the default, starts with threshold 93 and empty text.
     */
    private int threshold_ = 93;

    static {
        ModelOptionsMessage modelOptionsMessage = new ModelOptionsMessage();
        DEFAULT_INSTANCE = modelOptionsMessage;
        zbuf.zbD(ModelOptionsMessage.class, modelOptionsMessage);
    }

    @Override
    public final Object zbb(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = {"", "", "", "", ""};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ModelOptionsMessage();
            case 5:
                return new ProtoDefaultFactoryLite(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
        }
        // Any other request number, such as 2, yields null.
        return null;
    }
}

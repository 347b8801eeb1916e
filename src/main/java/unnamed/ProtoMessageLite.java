/*
 * A message type built on zbuf with one shared default instance. The default is created and
 * registered through zbuf.zbD when the class loads. zbb answers requests by number, and fieldMap
 * comes from zbuf.zby() in each new instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbun;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ProtoMessageLite extends zbuf implements zbvn {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private zbun fieldMap;

    public ProtoMessageLite() {
        this.fieldMap = zbuf.zby();
    }

    @Override
    public final Object zbb(int method, Object input, Object extra) {
        // The request is shifted down by one. Requests 1, 3, 4, 5 and 6 get a byte 1, the zbA
        // result, a new instance, a MessageFactory and the default instance, in that order.
        // Request 2 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 3:
                return new ProtoMessageLite();

            case 2:
                // ProtoFieldInfo.class is the only class reference passed to zbuf.zbA with
                // DEFAULT_INSTANCE.
                Object[] objects = new Object[]{"", ProtoFieldInfo.class};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objects);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static {
        // The default is built before registration because zbb requests 3, 5 and 6 read
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new ProtoMessageLite();
        zbuf.zbD(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }
}

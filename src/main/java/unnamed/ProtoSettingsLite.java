/*
 * A message type built on zbuf with fields for a bit set, a value, a value case and options, and
 * one default instance registered when the class loads. zbb answers requests by number in the same
 * way as other messages on zbuf. For request 3 it passes zbuf.zbA an array that ends with the zbbq
 * and zbail classes, and request 5 returns a ProtoDefaultFactoryLite wrapping the default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbail;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbq;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbix;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ProtoSettingsLite extends zbuf implements zbvn {
    private static final ProtoSettingsLite DEFAULT_INSTANCE;
    private int bitField0_;
    private Object value_;
    private int valueCase_;
    private zbix options_;

    public ProtoSettingsLite() {
        this.valueCase_ = 0;
    }

    @Override
    public final Object zbb(int method, Object input, Object extra) {
        // Requests 1, 3, 4, 5 and 6 map to cases 0, 2, 3, 4 and 5.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", zbbq.class, zbail.class};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoSettingsLite();
            case 4:
                return new ProtoDefaultFactoryLite(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;

        }
        // Reached by request 2 and by any request outside 1 to 6, both of which give null.
        return null;
    }

    static {
        // Assigned to DEFAULT_INSTANCE before registration so that zbb's default-reading requests
        // find it set.
        ProtoSettingsLite gen = new ProtoSettingsLite();
        DEFAULT_INSTANCE = gen;
        zbuf.zbD(ProtoSettingsLite.class, gen);
    }
}

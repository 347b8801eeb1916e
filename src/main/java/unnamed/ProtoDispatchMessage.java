/*
 * A message class whose zbb method answers numbered requests. Depending on the number, it returns
 * a shared default instance, a builder, a fresh instance, a value built by zbA, or the byte 1. The
 * static block creates the default instance and passes it to zbD. New instances start with
 * minValue 1 and maxValue 5.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ProtoDispatchMessage extends zbuf implements zbvn {
    private static final ProtoDispatchMessage dispatch;
    private int bitField;
    private int minValue;
    private int maxValue;

    static {
        zbuf.zbD(ProtoDispatchMessage.class, dispatch = new ProtoDispatchMessage());
    }

    public ProtoDispatchMessage() {
        this.minValue = 1;
        this.maxValue = 5;
    }

    @Override
    public final Object zbb(final int n, Object o, final Object elementInitOrder) {
        // The switch is on n - 1. For example, n=6 returns the shared default instance, n=3 builds
        // the zbA value, and n=1 returns 1. Unmatched numbers such as n=2 return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return dispatch;
            }
            case 4: {
                return new ProtoDispatchMessageBuilder(dispatch);
            }
            case 3: {
                return new ProtoDispatchMessage();
            }
            case 2: {
                o = new Object[] { "", "", ProtoEnumType.VERIFIER, "" };
                return zbuf.zbA(dispatch, "", (Object[])o);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}

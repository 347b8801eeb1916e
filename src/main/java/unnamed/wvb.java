/*
 * A message class that registers its singleton default instance with zbuf in the static
 * initializer and answers zbuf's operation requests in zbb.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbun;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class wvb extends zbuf implements zbvn {
    private static final wvb zbb = new wvb();
    /**
     * Starts as the value returned by zbuf.zby().
     */
    private zbun zbd = zbuf.zby();

    static {
        zbuf.zbD(wvb.class, zbb);
    }

    @Override
    public final Object zbb(int method, Object obj, Object extra) {
        // The code is shifted down by one. Method 1 yields byte 1; 3 passes the default instance
        // and an array holding vvb.class to zbuf.zbA; 4 builds a new wvb; 5 builds a vub; 6
        // returns the default; 2 and all others return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", vvb.class};
                return zbuf.zbA(zbb, "", objects);
            case 3:
                return new wvb();
            case 4:
                return new vub(zbb);
            case 5:
                return zbb;
        }
    }
}

package unnamed;

public final class BundleKey {
    public static final String KEY;
    public final String value;

    static {
        String str = ChannelMasks.DEFAULT;
        // Radix 36 renders zero as "0", so KEY is the one-character string "0".
        KEY = Integer.toString(0, 36);
    }

    public BundleKey(String str) {
        this.value = str;
    }
}

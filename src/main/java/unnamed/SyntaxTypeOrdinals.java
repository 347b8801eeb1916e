package unnamed;

public abstract class SyntaxTypeOrdinals {
    /**
     * Maps enum ordinals to switch cases. Entries left unmapped keep 0, which no case matches.
     */
    public static final int[] $SwitchMap$unnamed$SyntaxVersion = new int[SyntaxVersion.values().length];

    static {
        // If PROTO3 is absent at runtime, its slot stays 0 instead of failing class
        // initialization.
        try {
            $SwitchMap$unnamed$SyntaxVersion[SyntaxVersion.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave the slot unmapped
        }
    }
}

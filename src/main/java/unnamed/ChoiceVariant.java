package unnamed;

public final class ChoiceVariant extends ChoiceBase {
    /**
     * Five stateless instances that can only be told apart by identity.
     */
    public static final ChoiceVariant VARIANT_A = new ChoiceVariant();
    public static final ChoiceVariant VARIANT_B = new ChoiceVariant();
    public static final ChoiceVariant VARIANT_C = new ChoiceVariant();
    public static final ChoiceVariant VARIANT_D = new ChoiceVariant();
    public static final ChoiceVariant VARIANT_E = new ChoiceVariant();
}

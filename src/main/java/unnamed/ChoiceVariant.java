package unnamed;

/**
 * Bottom sheet shown over the profile screen. Five stateless instances that are told apart by
 * identity: no sheet, or the name, weight, daily goal or single-choice input.
 */
public final class ChoiceVariant {
    public static final ChoiceVariant Closed = new ChoiceVariant();
    public static final ChoiceVariant NameInput = new ChoiceVariant();
    public static final ChoiceVariant WeightInput = new ChoiceVariant();
    public static final ChoiceVariant DailyGoalInput = new ChoiceVariant();
    public static final ChoiceVariant SingleSelection = new ChoiceVariant();
}

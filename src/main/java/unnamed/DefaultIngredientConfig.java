package unnamed;

/**
 * An abstract holder for one shared constant, with no instance members.
 */
public abstract class DefaultIngredientConfig {

    /** One constant for the [STRING,DOUBLE,0.0] triple. */
    public static final MessageDescriptor DEFAULT_SPEC =
            new MessageDescriptor(MessageFieldType.STRING, MessageFieldType.DOUBLE, 0.0d);
}

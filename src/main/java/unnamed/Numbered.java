package unnamed;

// Interface for objects that have a number property.
public interface Numbered {
    /**
     * No range is enforced here. Each implementer defines its valid values.
     */
    int getNumber();
}

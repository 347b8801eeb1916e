package unnamed;

public interface NamedItem extends ListPairHandler {
    /**
     * Redeclares getName from ListPairHandler.
     */
    @Override
    String getName();
}

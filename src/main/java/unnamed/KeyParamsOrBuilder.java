package unnamed;

/**
 * Read access to a key-parameters message: its key size and its KeyParameters.
 */
public interface KeyParamsOrBuilder extends DefaultMessageOrBuilder {
    @Override
    DefaultMessage getDefaultInstanceForType();

    int getKeySize();

    KeyParameters getParams();
}

/*
 * Interface that exposes a DataTypeHolder and narrows the default instance type to Message2.
 */
package unnamed;

public interface DataTypeIdPairProvider extends DefaultInstanceProvider {
    DataTypeHolder getDataTypeIdPair();

    @Override
    Message2 getDefaultInstanceForType();
}

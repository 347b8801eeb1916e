/*
 * Holds the parameters Class passed at construction; getSerializationClass returns
 * ObjectsCheck.class cast to Class<SerializedForm>.
 */
package unnamed;

public abstract class ParametersClassHolder {
    public final Class parametersClass;

    public ParametersClassHolder(Class parametersClass) {
        this.parametersClass = parametersClass;
    }

    public Class<SerializedForm> getSerializationClass() {
        return (Class<SerializedForm>) (Class) ObjectsCheck.class;
    }

    /**
     * Returns the stored raw Class as Class<KeyParameters> without a check.
     */
    public Class<KeyParameters> getParametersClass() {
        return this.parametersClass;
    }
}

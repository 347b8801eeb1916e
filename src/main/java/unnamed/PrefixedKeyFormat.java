/*
 * Key material that also supplies an output prefix and narrows the parameters type.
 */
package unnamed;

public abstract class PrefixedKeyFormat extends KeyMaterial {
    @Override
    public abstract KeyParameters getParameters();

    public abstract Bytes getOutputPrefix();
}

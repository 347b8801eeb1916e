/*
 * Builder for a FieldHolder. getField reads the field from the held instance, and setField calls
 * copyOnWrite before replacing it.
 */
package unnamed;

public final class FieldBuilder extends GeneratedBuilder implements FieldHolderOrBuilder {
    public FieldBuilder(BuilderParent2 builderParent) {
        super(builderParent);
    }

    @Override
    public FieldRef getField() {
        return ((FieldHolder) this.instance).getField();
    }

    public final void setField(FieldRef fieldRef) {
        copyOnWrite();
        FieldHolder.setValue((FieldHolder) this.instance, fieldRef);
    }
}

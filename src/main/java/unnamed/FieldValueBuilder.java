/*
 * Builder that edits a FieldMessage held as the base instance; setField calls copyOnWrite before
 * writing, while getField reads the current instance.
 */
package unnamed;

public final class FieldValueBuilder extends GeneratedMessageBuilder implements FieldHolder {
    public final void setField(FieldRef value) {
        copyOnWrite();
        FieldMessage.putField((FieldMessage) this.instance, value);
    }

    @Override // unnamed.FieldHolder
    public FieldRef getField() {
        return ((FieldMessage) this.instance).getField();
    }

    public FieldValueBuilder(BuilderParent parent) {
        super(parent);
    }
}

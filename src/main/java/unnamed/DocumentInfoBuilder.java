/*
 * Builder view over a DocumentInfo message. Each read accessor casts the instance held by the
 * superclass to DocumentInfo and returns that object's field, so reads always reflect the current
 * instance.
 */
package unnamed;

public final class DocumentInfoBuilder extends g64 implements DocumentInfoOrBuilder {

    public DocumentInfoBuilder(BuilderParent2 builderParent) {
        super(builderParent);
    }

    @Override
    public CurrentDocument getCurrentDocument() {
        return ((DocumentInfo) this.instance).getCurrentDocument();
    }

    @Override
    public String getName() {
        return ((DocumentInfo) this.instance).getName();
    }

    @Override
    public ByteString3 getNameBytes() {
        return ((DocumentInfo) this.instance).getNameBytes();
    }
}

/*
 * Mutable image node for an emitted element tree, holding an image source, an optional colour
 * filter, a modifier and a content-scale code. copy builds a new node carrying the same four
 * values. The modifier starts empty and the scale starts as the fit mode, so a new node needs only
 * a provider.
 */
package unnamed;

public final class EmittableImage implements EmittableElement {
    public ImageSource provider;
    public ColorFilterSpec colorFilterParams;
    public ComposeModifier modifier = ModifierFactory.EMPTY;
    /**
     * Stored as a plain int code; toString turns it back into a readable name through
     * ScaleMode.nameOf.
     */
    public int contentScale = ScaleMode.Companion.getFit_Ae3V0ko();

    @Override
    public final EmittableElement copy() {
        // The copy is shallow: the provider, filter and modifier references are shared with this
        // node, so changing a shared object affects both nodes.
        EmittableImage emittableImage = new EmittableImage();
        emittableImage.setModifier(getModifier());
        emittableImage.provider = this.provider;
        emittableImage.colorFilterParams = this.colorFilterParams;
        emittableImage.contentScale = this.contentScale;
        return emittableImage;
    }

    @Override
    public final ComposeModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(ComposeModifier composeModifier) {
        this.modifier = composeModifier;
    }

    public final ImageSource getProvider() {
        return this.provider;
    }

    public final void setProvider(ImageSource imageSource) {
        this.provider = imageSource;
    }

    public final ColorFilterSpec getColorFilterParams() {
        return this.colorFilterParams;
    }

    public final void setColorFilterParams(ColorFilterSpec colorFilterSpec) {
        this.colorFilterParams = colorFilterSpec;
    }

    public final int getContentScale_Ae3V0ko() {
        return this.contentScale;
    }

    public final void setContentScale_HwT0Evw(int i) {
        this.contentScale = i;
    }

    public String toString() {
        return "EmittableImage(modifier=" + getModifier() + ", provider=" + this.provider + ", colorFilterParams=" + this.colorFilterParams + ", contentScale=" + ScaleMode.nameOf(this.contentScale) + ')';
    }
}

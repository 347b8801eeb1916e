/*
 * Immutable description of a named shape path, holding a name, an index, a shape and a flag.
 * createNode turns it into a ShapePathContent bound to the given drawable and layer. toString
 * shows the name and index, closed through StringUtils.appendAndClose, and leaves out the flag and
 * shape.
 */
package unnamed;

public final class ShapePathNode implements ContentNodeFactory {
   public final String name;
   public final boolean flag;
   public final int index;
   public final AnimatableShape shapePath;

   public ShapePathNode(String name, int index, AnimatableShape shapePath, boolean flag) {
      this.name = name;
      this.index = index;
      this.shapePath = shapePath;
      this.flag = flag;
   }

   @Override
   public final ContentNode createNode(AnimatedDrawable drawable, LottieComposition composition, LayerContainer layer) {
      // Passes this node itself, so the content reads its values from this object.
      return new ShapePathContent(drawable, layer, this);
   }

   public String getName() {
      return this.name;
   }

   public AnimatableShape getShapePath() {
      return this.shapePath;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ShapePath{name=");
      builder.append(this.name);
      builder.append(", index=");
      return StringUtils.appendAndClose(builder, this.index, '}');
   }
}

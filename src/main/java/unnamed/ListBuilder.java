/*
 * Appends elements through ObjectArrayBuilder's addItem and returns itself for chaining. build
 * sets the built flag, then hands the count and backing array to ArrayCollectionFactory.
 */
package unnamed;

public final class ListBuilder extends ObjectArrayBuilder {
   @Override
   public final ObjectArrayBuilder add(Object element) {
      this.addItem(element);
      return this;
   }

   public final ImmutableList build() {
      this.built = true;
      Object[] contents = this.contents;
      return ArrayCollectionFactory.create(this.size, contents);
   }

   public ListBuilder(int initialCapacity) {
      super(initialCapacity);
   }
}

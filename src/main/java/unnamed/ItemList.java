/*
 * Immutable item list that converts any given list into a FrozenList through one codec shared by
 * the whole class.
 */
package unnamed;

import java.util.List;

public final class ItemList {

    public static final ItemCodec codec;

    public static final ItemList EMPTY;

    public final FrozenList items;

    static {
        final ListBuilder builder = new ListBuilder(3);
        codec = new ItemCodec(builder, NaturalOrder.INSTANCE);
        final ListCursor defaultValue = ArrayCollectionFactory.DEFAULT;
        // EMPTY wraps FrozenList.EMPTY directly and does not pass through the codec.
        EMPTY = new ItemList(FrozenList.EMPTY);
        FieldKeys.toKey(0);
        FieldKeys.toKey(1);
    }

    public ItemList(final List list) {
        // Every instance is converted with the static codec, which the static initializer creates
        // before any constructor can run.
        this.items = ArrayCollectionFactory.create(codec, list);
    }
}

/*
 * Builds a query message held in the inherited instance. Getters read straight from that message,
 * and the two list getters wrap their results read-only. Each mutator first calls copyOnWrite and
 * then writes through a static t5a helper. Mutators that take a nested builder call build() on it
 * first and pass the result on.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class QueryTargetBuilder extends GeneratedBuilder implements QueryTargetOrBuilder {
    public final void addFrom(QueryFromBuilder fromBuilder) {
        // copyOnWrite runs before each write, so the t5a helper always receives the instance as it
        // stands after that call.
        this.copyOnWrite();
        // build() turns the nested builder into a FromItem before the helper appends it.
        t5a.e((t5a) this.instance, (FromItem) fromBuilder.build());
    }

    public final void addOrderBy(OrderByItem orderBy) {
        this.copyOnWrite();
        t5a.g((t5a) this.instance, orderBy);
    }

    @Override
    public CursorValue getEndAt() {
        return ((t5a) this.instance).getEndAt();
    }

    @Override
    public int getFromCount() {
        return ((t5a) this.instance).getFromCount();
    }

    @Override
    public List<FromItem> getFromList() {
        // The read-only wrapper means entries are added through addFrom, not through the returned
        // list.
        return Collections.unmodifiableList(((t5a) this.instance).getFromList());
    }

    @Override
    public IntValueMessage getLimit() {
        return ((t5a) this.instance).getLimit();
    }

    @Override
    public int getOffset() {
        return ((t5a) this.instance).getOffset();
    }

    @Override
    public int getOrderByCount() {
        return ((t5a) this.instance).getOrderByCount();
    }

    @Override
    public List<OrderByItem> getOrderByList() {
        return Collections.unmodifiableList(((t5a) this.instance).getOrderByList());
    }

    @Override
    public SelectClause getSelect() {
        return ((t5a) this.instance).getSelect();
    }

    @Override
    public CursorValue getStartAt() {
        return ((t5a) this.instance).getStartAt();
    }

    @Override
    public WhereClause getWhere() {
        return ((t5a) this.instance).getWhere();
    }

    /**
     * setEndAt and setStartAt both take a CursorBuilder and differ only in the helper called, i
     * here and h below.
     */
    public final void setEndAt(CursorBuilder cursorBuilder) {
        this.copyOnWrite();
        t5a.i((t5a) this.instance, (CursorValue) cursorBuilder.build());
    }

    public final void setLimit(IntValueBuilder limitBuilder) {
        this.copyOnWrite();
        t5a.j((t5a) this.instance, (IntValueMessage) limitBuilder.build());
    }

    public final void setStartAt(CursorBuilder cursorBuilder) {
        this.copyOnWrite();
        t5a.h((t5a) this.instance, (CursorValue) cursorBuilder.build());
    }

    public final void setWhere(WhereClause where) {
        this.copyOnWrite();
        t5a.f((t5a) this.instance, where);
    }

    /**
     * Hands the default message to GeneratedBuilder, which sets up the builder's state.
     */
    public QueryTargetBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}

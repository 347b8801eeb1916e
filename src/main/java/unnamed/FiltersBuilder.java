/*
 * Builder for a Filters message held in the base class's instance. The two setters call
 * copyOnWrite and then hand the instance to a static Filters mutator, while the getters read that
 * instance directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FiltersBuilder extends GeneratedBuilder implements FiltersOrBuilder {
    public final void addAllFilters(ArrayList values) {
        copyOnWrite();
        Filters this$0 = (Filters) this.instance;
        Filters.addAllFilters(this$0, values);
    }

    public final void setOp(FilterOp op) {
        copyOnWrite();
        Filters this$0 = (Filters) this.instance;
        Filters.setOp(this$0, op);
    }

    @Override
    public int getFiltersCount() {
        return ((Filters) this.instance).getFiltersCount();
    }

    @Override
    public List<WhereClause> getFiltersList() {
        List<WhereClause> list = ((Filters) this.instance).getFiltersList();
        // Callers get a read-only view, so filters can be added only through addAllFilters.
        return Collections.unmodifiableList(list);
    }

    @Override
    public FilterOp getOp() {
        return ((Filters) this.instance).getOp();
    }

    @Override
    public int getOpValue() {
        return ((Filters) this.instance).getOpValue();
    }

    public FiltersBuilder(BuilderParent2 builderParent2) {
        super(builderParent2);
    }
}

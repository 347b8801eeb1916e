/*
 * Builds a QueryDescriptorMessage: the two mutators call copyOnWrite before writing through static
 * helpers on the instance, and every getter reads straight from the builder's current instance.
 * addFields builds the given field builder at call time and appends the result.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class QueryDescriptorBuilder extends GeneratedBuilder implements QueryOrBuilder {
    public QueryDescriptorBuilder(BuilderParent2 builderParent) {
        super(builderParent);
    }

    public final void addFields(FieldDescriptorBuilder fieldDescriptorBuilder) {
        copyOnWrite();
        // The field builder is built here, at the moment of the call, and the built descriptor is
        // what gets appended.
        QueryDescriptorMessage.addFieldsInternal((QueryDescriptorMessage) this.instance, (FieldDescriptor2) fieldDescriptorBuilder.build());
    }

    public final void setQueryScope(QueryScope queryScope) {
        copyOnWrite();
        QueryDescriptorMessage.setQueryScopeInternal((QueryDescriptorMessage) this.instance, queryScope);
    }

    @Override
    public int getFieldsCount() {
        return ((QueryDescriptorMessage) this.instance).getFieldsCount();
    }

    @Override
    public List<FieldDescriptor2> getFieldsList() {
        // Wrapped read-only, so the list cannot be changed through this getter; fields are added
        // through addFields.
        return Collections.unmodifiableList(((QueryDescriptorMessage) this.instance).getFieldsList());
    }

    @Override
    public String getName() {
        return ((QueryDescriptorMessage) this.instance).getName();
    }

    @Override
    public ByteString3 getNameBytes() {
        return ((QueryDescriptorMessage) this.instance).getNameBytes();
    }

    @Override
    public QueryScope getQueryScope() {
        return ((QueryDescriptorMessage) this.instance).getQueryScope();
    }

    @Override
    public int getQueryScopeValue() {
        // The Value getters return the raw int forms of the scope and the state, next to their
        // enum getters.
        return ((QueryDescriptorMessage) this.instance).getQueryScopeValue();
    }

    @Override
    public QueryState getState() {
        return ((QueryDescriptorMessage) this.instance).getState();
    }

    @Override
    public int getStateValue() {
        return ((QueryDescriptorMessage) this.instance).getStateValue();
    }
}

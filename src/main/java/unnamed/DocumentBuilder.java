/*
 * Builds a ResultProto message by wrapping the instance held in the base builder. Every setter
 * calls copyOnWrite before changing that instance through ResultProto's static helpers, while
 * getters read the instance directly. The fields map is only handed out as an unmodifiable view,
 * so entries change only through putAllFields.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class DocumentBuilder extends GeneratedBuilder implements RecordOrBuilder {
    public final void putAllFields(Map map) {
        // copyOnWrite must come first so the change lands on the builder's own instance; putAll
        // overwrites entries whose keys already exist.
        copyOnWrite();
        ResultProto.mutableFieldsMap((ResultProto) this.instance).putAll(map);
    }

    public final void setName(String str) {
        copyOnWrite();
        ResultProto.assignName((ResultProto) this.instance, str);
    }

    public final void setCreateTime(Duration2 duration) {
        copyOnWrite();
        ResultProto.assignCreateTime((ResultProto) this.instance, duration);
    }

    @Override
    public Duration2 getCreateTime() {
        return ((ResultProto) this.instance).getCreateTime();
    }

    @Override
    @Deprecated
    public Map<String, DefaultMessage2> getFields() {
        return getFieldsMap();
    }

    @Override
    public int getFieldsCount() {
        return ((ResultProto) this.instance).getFieldsMap().size();
    }

    @Override
    public Map<String, DefaultMessage2> getFieldsMap() {
        return Collections.unmodifiableMap(((ResultProto) this.instance).getFieldsMap());
    }

    @Override
    public String getName() {
        return ((ResultProto) this.instance).getName();
    }

    @Override
    public ByteString3 getNameBytes() {
        return ((ResultProto) this.instance).getNameBytes();
    }

    @Override
    public Duration2 getUpdateTime() {
        return ((ResultProto) this.instance).getUpdateTime();
    }

    public DocumentBuilder(BuilderParent2 builderParent) {
        super(builderParent);
    }
}

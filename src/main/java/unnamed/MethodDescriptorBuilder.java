/*
 * Builder for NamedCallMessage that follows its GeneratedBuilder base's copy-on-write pattern.
 * Each setter first calls copyOnWrite, then mutates the message held in instance through static
 * helpers on NamedCallMessage. Getters read that same instance and wrap lists and maps in
 * unmodifiable views. Callers therefore can change the message only through the setters.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MethodDescriptorBuilder extends GeneratedBuilder implements NamedCallMessageOrBuilder {
    public final void addArgs(DefaultMessage2 value) {
        // copyOnWrite runs before each mutation in this class, so the change goes to the copy it
        // prepares.
        copyOnWrite();
        NamedCallMessage.addArgs((NamedCallMessage) instance, value);
    }

    public final void putOptions(String key, DefaultMessage2 value) {
        // The getClass calls reject a null key or value with a NullPointerException before the
        // message is copied or touched.
        key.getClass();
        value.getClass();
        copyOnWrite();
        NamedCallMessage.getMutableOptionsMap((NamedCallMessage) instance).put(key, value);
    }

    public final void setName(String value) {
        copyOnWrite();
        NamedCallMessage.setName((NamedCallMessage) instance, value);
    }

    public MethodDescriptorBuilder(BuilderParent2 parent) {
        super(parent);
    }

    @Override
    public int getArgsCount() {
        return ((NamedCallMessage) this.instance).getArgsCount();
    }

    @Override
    public List<DefaultMessage2> getArgsList() {
        return Collections.unmodifiableList(((NamedCallMessage) this.instance).getArgsList());
    }

    @Override
    public String getName() {
        return ((NamedCallMessage) this.instance).getName();
    }

    @Override
    public ByteString3 getNameBytes() {
        return ((NamedCallMessage) this.instance).getNameBytes();
    }

    /**
     * Deprecated alias that returns the same unmodifiable view as getOptionsMap.
     */
    @Override
    @Deprecated
    public Map<String, DefaultMessage2> getOptions() {
        return getOptionsMap();
    }

    @Override
    public int getOptionsCount() {
        // Counts the entries on the message's own map rather than on a wrapped view.
        return ((NamedCallMessage) this.instance).getOptionsMap().size();
    }

    @Override
    public Map<String, DefaultMessage2> getOptionsMap() {
        return Collections.unmodifiableMap(((NamedCallMessage) this.instance).getOptionsMap());
    }
}

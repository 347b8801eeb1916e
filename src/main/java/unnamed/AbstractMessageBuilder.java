/*
 * Builds protocol-buffer-style messages by writing into a mutable copy of an immutable default
 * instance. buildPartial freezes that copy in place through its schema and returns the same
 * object, so afterwards the builder holds a frozen message. ensureMutable then swaps in a fresh
 * mutable copy merged from it before further changes. build adds a full initialization check, and
 * clone shares the frozen message with a new builder obtained from the default instance.
 */
package unnamed;

public abstract class AbstractMessageBuilder extends MessageBuilderBase {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    /**
     * Requires an immutable default; a mutable one ends construction in throwIllegalArgument, and
     * if that returns, throw null raises NullPointerException.
     */
    public AbstractMessageBuilder(GeneratedMessageLite defaultInstance2) {
        this.defaultInstance = defaultInstance2;
        if (!defaultInstance2.isMutable()) {
            this.instance = defaultInstance2.newMutableInstance();
            return;
        }
        MultiHandler.throwIllegalArgument("Default instance must be immutable.");
        throw null;
    }

    public static void mergeInto(Object destination, Object source) {
        SchemaRegistry registry = SchemaRegistry.getInstance();
        registry.getClass();
        registry.schemaFor(destination.getClass()).mergeFrom(destination, source);
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite buildPartial = buildPartial();
        // The result is unused; the call only raises NullPointerException if buildPartial returned
        // null.
        buildPartial.getClass();
        if (GeneratedMessageLite.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    public final GeneratedMessageLite buildPartial() {
        boolean isMutable = this.instance.isMutable();
        GeneratedMessageLite generatedMessageLite2 = this.instance;
        // Already frozen, for example right after an earlier buildPartial, so the same object is
        // returned without freezing it again.
        if (!isMutable) {
            return generatedMessageLite2;
        }
        generatedMessageLite2.getClass();
        SchemaRegistry registry = SchemaRegistry.getInstance();
        registry.getClass();
        registry.schemaFor(generatedMessageLite2.getClass()).makeImmutable(generatedMessageLite2);
        generatedMessageLite2.markImmutable();
        return this.instance;
    }

    public final void ensureMutable() {
        // Copy-on-write: a frozen instance is never edited in place; its contents are merged into
        // a new mutable instance, which then replaces it.
        if (!this.instance.isMutable()) {
            GeneratedMessageLite newMutableInstance = this.defaultInstance.newMutableInstance();
            mergeInto(newMutableInstance, this.instance);
            this.instance = newMutableInstance;
        }
    }

    @Override
    public final Object clone() {
        GeneratedMessageLite defaultInstanceForType = getDefaultInstanceForType();
        defaultInstanceForType.getClass();
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) defaultInstanceForType.dynamicMethod(MethodToInvoke.NEW_BUILDER);
        // Both builders now hold the same frozen instance, and ensureMutable on either one
        // replaces only its own field with a copy.
        abstractMessageBuilder.instance = buildPartial();
        return abstractMessageBuilder;
    }
}

/*
 * Message schema that works only on a message's unknown-field set. Serialized size uses the
 * message-set form, and hashing and equality use unknownFields alone. Merging is delegated to
 * p89.k, and d builds a new message from the stored default instance.
 */
package unnamed;

public final class UnknownFieldSetSchema implements h89 {
    public final hya messageType;
    public final mm3 extensionSchema;
    public final ym6 defaultInstance;

    public UnknownFieldSetSchema(hya messageType, mm3 extensionSchema, ym6 defaultInstance) {
        this.messageType = messageType;
        // Calling getClass() throws NullPointerException on null, so a null extension schema is
        // rejected at construction.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public void a(Object obj, Object obj2) {
        p89.k(this.messageType, obj, obj2);
    }

    @Override
    public void b(Object obj) {
        ((qya) this.messageType).getClass();
        lya unknownFields=  ((u64) obj).unknownFields;
        if (unknownFields.e) {
            unknownFields.e = false;
        }
        this.extensionSchema.getClass();
        StringFormatter.checkMessage(obj);
        throw null;
    }

    @Override
    public boolean c(Object obj) {
        this.extensionSchema.getClass();
        StringFormatter.checkMessage(obj);
        throw null;
    }

    @Override
    public int g(u64 t) {
        ((qya) this.messageType).getClass();
        return t.unknownFields.getSerializedSizeAsMessageSet();
    }

    @Override
    public int i(u64 t) {
        ((qya) this.messageType).getClass();
        return t.unknownFields.hashCode();
    }

    @Override
    public boolean f(u64 t, u64 t2) {
        qya schema = (qya) this.messageType;
        schema.getClass();

        // Two messages compare equal whenever their unknown fields do, whatever else they hold.
        if (t.unknownFields.equals(t2.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public void e(Object o, gp1 input, hm3 registry) {
        this.messageType.a(o);
        this.extensionSchema.getClass();
        o.getClass();
        throw  new  ClassCastException();
    }

    @Override
    public void h(Object o, dq1 output) {
        this.extensionSchema.getClass();

        StringFormatter.checkMessage(o);

        throw null;
    }

    @Override
    public u64 d() {
        ym6 messageDefaultInstance  =  defaultInstance;
        // A default instance that is a u64 yields its new message through h(); otherwise the
        // builder route below is used.
        if (messageDefaultInstance instanceof u64) {
            return ((u64) messageDefaultInstance).h();
        }
        u64 message = (u64) messageDefaultInstance;
        message.getClass();
        return ((d64) message.b(p64.NEW_BUILDER)).b();
    }
}

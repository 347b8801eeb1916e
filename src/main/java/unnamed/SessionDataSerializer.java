/*
 * Stores Firebase SessionData as text in a stream and restores it. readFrom turns the stream into
 * text and decodes it with the SessionData serializer through te5.d. writeTo encodes through the
 * same holder and writes the bytes. getDefaultValue builds an instance from th9's result, with the
 * other two fields null.
 */
package unnamed;

import com.google.firebase.sessions.SessionData;

import java.io.InputStream;
import java.io.OutputStream;

public final class SessionDataSerializer implements rf9 {
    public final th9 serializer;

    public SessionDataSerializer(th9 sessionDetailsFactory) {
        this.serializer = sessionDetailsFactory;
    }

    @Override // unnamed.rf9
    public SessionData getDefaultValue() {
        return new SessionData(this.serializer.a(null), null, null);
    }

    @Override // unnamed.rf9
    public final Object readFrom(InputStream inputStream, l62 continuation) {
        try {
            te5 serializersModuleHolder = te5.d;
            String text = m3a.P(sv0.u(inputStream));
            serializersModuleHolder.getSerializersModule();
            return (SessionData) serializersModuleHolder.b((uz2) SessionData.Companion.serializer(), text);
        } catch (Exception e) {
            throw new o82("Cannot parse session data", e);
        }
    }

    @Override // unnamed.rf9
    public final Object writeTo(Object obj, OutputStream outputStream, l62 continuation) {
        try {
            SessionData sessionData = (SessionData) obj;
            outputStream.write(m3a.Q(te5.d.d((mf9) SessionData.Companion.serializer(), sessionData)));
            return vxa.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original Throwable is
        // thrown as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

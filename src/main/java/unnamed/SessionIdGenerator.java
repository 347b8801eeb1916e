/*
 * Gives each new instance an uppercase hexadecimal id built from the current time, a process-wide
 * counter, the process id and a random seed fixed for the process. The first twenty hex characters
 * of those ten bytes are followed by twelve characters of the hashed seed, for thirty-two in all.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionIdGenerator {
    public static final AtomicLong sequenceCounter = new AtomicLong(0L);
    public final String sessionId;
    /**
     * Computed once per process by hashing a random UUID joined with the current time. Every id
     * from one process therefore ends with the same twelve characters.
     */
    public static final String processSeed = StringUtils.hash(UUID.randomUUID().toString() + System.currentTimeMillis());

    // Builds the id from seconds, milliseconds, a sequence number, the pid and a per-process seed.
    public SessionIdGenerator() {
        long time = new Date().getTime();
        long seconds = time / 1000;
        long millis = time % 1000;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // Seconds are cut to 32 bits. ByteBuffer is big-endian by default, so the most significant
        // byte comes first even though the order is set after the put.
        buffer.putInt((int) seconds);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        byte[] secondsBytes = buffer.array();
        byte b = secondsBytes[0];
        byte b2 = secondsBytes[1];
        byte b3 = secondsBytes[2];
        byte b4 = secondsBytes[3];
        // Milliseconds from 0 to 999 fit in two bytes; 999 gives 03 E7.
        byte[] shortBytes = toShortBytes(millis);
        byte b5 = shortBytes[0];
        byte b6 = shortBytes[1];
        // The counter is shared by all instances and incremented atomically. Only its low 16 bits
        // are kept, so the value repeats after 65535.
        byte[] shortBytes2 = toShortBytes(sequenceCounter.incrementAndGet());
        byte b7 = shortBytes2[0];
        byte b8 = shortBytes2[1];
        // Only the low 16 bits of the process id are used.
        byte[] shortBytes3 = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        byte b9 = shortBytes3[0];
        byte b10 = shortBytes3[1];
        Object[] parts = new Object[4];
        String hex = StringUtils.toHex(new byte[]{b, b2, b3, b4, b5, b6, b7, b8, b9, b10});
        Locale locale = Locale.US;
        parts[0] = hex.substring(0, 12);
        parts[1] = hex.substring(12, 16);
        parts[2] = hex.subSequence(16, 20);
        parts[3] = processSeed.substring(0, 12);
        // The four parts are joined with nothing between them, then uppercased with a fixed locale
        // so the result does not depend on the device language.
        this.sessionId = String.format(locale, "%s%s%s%s", parts).toUpperCase(locale);
    }

    /**
     * Keeps the low 16 bits of value, most significant byte first; 70000 (0x11170) becomes the
     * bytes 11 70.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final String toString() {
        return this.sessionId;
    }
}

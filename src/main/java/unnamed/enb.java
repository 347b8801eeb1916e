/*
 * Holds a copied header, a frame count and an optional entry. a() derives a time value from the
 * first two, and getMetadata wraps the entry.
 */
package unnamed;

public final class enb {
    public final lu6 a;
    public final long b;
    public final yt6 c;

    /**
     * Copies seven header fields into a new lu6, so later changes to the caller's header object do
     * not reach this one.
     */
    public enb(lu6 header, long frameCount, long dataSize, long[] tableOfContents, yt6 entry, int encoderDelay, int encoderPadding) {
        lu6 headerCopy = new lu6();
        headerCopy.a = header.a;
        headerCopy.g = (String) header.g;
        headerCopy.b = header.b;
        headerCopy.c = header.c;
        headerCopy.d = header.d;
        headerCopy.e = header.e;
        headerCopy.f = header.f;
        a = headerCopy;
        this.b = frameCount;
        this.c = entry;
    }

    public final long a() {
        long frameCount = this.b;
        // Frame counts of -1 and 0 give the unset marker. Otherwise frameCount * header.f - 1 is
        // passed with header.c to s2b.H; for example, 10 frames with f 1152 gives 11519.
        if (frameCount != -1L && frameCount != 0L) {
            lu6 header = this.a;
            long lastSample = frameCount * header.f - 1L;
            return s2b.H(header.c, lastSample);
        }
        // -9223372036854775807L marks an unset time
        return -9223372036854775807L;
    }

    public oo6 getMetadata() {
        yt6 entry = this.c;
        // Returns null when no entry was given, otherwise an oo6 wrapping just that entry.
        if (entry != null) {
            return new oo6(new ko6[]{entry});
        }
        return null;
    }
}

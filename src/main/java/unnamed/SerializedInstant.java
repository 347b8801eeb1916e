/*
 * Carries an instant through Java serialization as epoch seconds and nanoseconds. writeExternal
 * writes the long and then the int, and readExternal reads them back in that same order. They fill
 * the fields of an instance created through the implicit public no-argument constructor.
 * readResolve then swaps that instance for the Instant2 built by the companion's fromParts.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedInstant implements Externalizable {
    private static final long serialVersionUID = 0L;
    public long epochSeconds;
    public int nanosecondsOfSecond;

    /**
     * Serialization still finds this private readResolve; the nanoseconds go first in the
     * fromParts call.
     */
    private final Object readResolve() {
        InstantCompanion instantCompanion = Instant2.companion;
        int i = this.nanosecondsOfSecond;
        long j = this.epochSeconds;
        return instantCompanion.fromParts(i, j);
    }

    public final long getEpochSeconds() {
        return this.epochSeconds;
    }

    public final int getNanosecondsOfSecond() {
        return this.nanosecondsOfSecond;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        objectInput.getClass();
        this.epochSeconds = objectInput.readLong();
        this.nanosecondsOfSecond = objectInput.readInt();
    }

    public final void setEpochSeconds(long j) {
        this.epochSeconds = j;
    }

    public final void setNanosecondsOfSecond(int i) {
        this.nanosecondsOfSecond = i;
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.getClass();
        objectOutput.writeLong(this.epochSeconds);
        objectOutput.writeInt(this.nanosecondsOfSecond);
    }
}

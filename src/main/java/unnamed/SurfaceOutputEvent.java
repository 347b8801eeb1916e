/*
 * An event with code 0 that carries a camera surface request and compares by that request.
 */
package unnamed;

public final class SurfaceOutputEvent extends SurfaceEvent {
    public final CameraSurfaceRequest surfaceOutput;

    public SurfaceOutputEvent(CameraSurfaceRequest cameraSurfaceRequest) {
        this.surfaceOutput = cameraSurfaceRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any SurfaceEvent with code 0 and an equal surface output is equal, whatever its class;
        // surfaceOutput must not be null.
        if (obj != this) {
            if (!(obj instanceof SurfaceEvent)) {
                return false;
            }
            SurfaceEvent other = (SurfaceEvent) obj;
            if (other.getEventCode() != 0 || !this.surfaceOutput.equals(other.getSurfaceOutput())) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // unnamed.SurfaceEvent
    public int getEventCode() {
        return 0;
    }

    @Override // unnamed.SurfaceEvent
    public CameraSurfaceRequest getSurfaceOutput() {
        return this.surfaceOutput;
    }

    @Override
    public final int hashCode() {
        // XORs the request's hash with a fixed constant, so events with equal requests hash alike.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}

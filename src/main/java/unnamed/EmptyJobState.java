/*
 * Job state that carries no job list and records only whether it is active.
 */
package unnamed;

public final class EmptyJobState implements JobState {
    public final boolean active;

    public EmptyJobState(final boolean active) {
        this.active = active;
    }

    @Override
    public JobList getList() {
        // No list is attached, so callers receive null.
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Empty{");
        // Prints Empty{Active} when active and Empty{New} otherwise.
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }

}

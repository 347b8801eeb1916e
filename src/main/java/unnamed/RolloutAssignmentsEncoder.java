/*
 * Writes a rollouts snapshot as one field named assignments holding its rollout assignments, using
 * a shared instance and key.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentsEncoder
implements ValueEncoder {
    public static final RolloutAssignmentsEncoder INSTANCE = new RolloutAssignmentsEncoder();
    public static final FieldKey assignmentsKey = FieldKey.of("assignments");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The first argument must be a RolloutsSnapshot and the second a FieldWriter.
        RolloutsSnapshot rolloutsSnapshot = (RolloutsSnapshot) object;
        ((FieldWriter) object2).add(assignmentsKey, rolloutsSnapshot.getRolloutAssignments());
    }
}

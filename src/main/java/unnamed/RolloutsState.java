/*
 * Exposes the list of rollout assignments as RemoteParameter entries; subclasses supply it.
 */
package unnamed;

import java.util.List;

public abstract class RolloutsState {

  public abstract List<RemoteParameter> getRolloutAssignments();
}

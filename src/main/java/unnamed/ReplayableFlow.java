/*
 * A FlowSource that also exposes its replay cache as a list.
 */
package unnamed;

import java.util.List;

public interface ReplayableFlow extends FlowSource {
    List<Object> getReplayCache();
}

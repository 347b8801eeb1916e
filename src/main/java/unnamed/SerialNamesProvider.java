/*
 * Exposes a set of serial names as strings.
 */
package unnamed;

import java.util.Set;

public interface SerialNamesProvider {
    Set<String> getSerialNames();
}

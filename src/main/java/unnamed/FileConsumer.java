/*
 * A single-method callback that receives one File at a time.
 */
package unnamed;

import java.io.File;

public interface FileConsumer {
  void accept(final File file);
}

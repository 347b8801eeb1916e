/*
 * Contract for a parser: init binds an output, sniff tests input, read consumes it with a
 * seek-position holder, seek repositions and release ends use.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface Extractor {

  void init(ExtractorOutput output);

  boolean sniff(ExtractorInput input) throws EOFException;

  int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

  void seek(long position, long timeUs);

  void release();

  default List<qv9> getSniffFailureDetails() {
    n05 ignored = r05.b;
    return hl8.e;
  }

  default Extractor getUnderlyingImplementation() {
    return this;
  }
}

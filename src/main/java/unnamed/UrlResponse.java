/*
 * Response that adds a response code and restates the header map, from name to values, and the
 * URI.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface UrlResponse extends Response {
    int getResponseCode();

    @Override
    Map<String, List<String>> getResponseHeaders();

    @Override
    Uri getUri();
}

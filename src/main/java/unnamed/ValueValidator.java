/*
 * Checks sizes and resource ids against a density, and maps names to indices.
 */
package unnamed;

public interface ValueValidator {
  boolean isValidSize(float size, int dpi);

  boolean isInRange(int resourceId, int dpi);

  boolean matchesName(int resourceId, String name);

  int lookupIndex(String name);
}

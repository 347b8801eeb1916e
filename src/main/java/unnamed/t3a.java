/*
 * Extends gn6, narrows getDefaultInstanceForType to return bn6, and adds a getField accessor
 * returning JsonFormatKt.
 */
package unnamed;

public interface t3a extends gn6 {
    @Override // unnamed.gn6
    bn6 getDefaultInstanceForType();

    JsonFormatKt getField();
}

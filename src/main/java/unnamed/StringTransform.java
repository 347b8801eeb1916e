/*
 * Single-method interface that turns a string into a FileOpener.
 */
package unnamed;

public interface StringTransform {
    FileOpener transform(String str);
}

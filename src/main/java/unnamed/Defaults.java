/*
 * An interface whose only member is a shared EmptyMarker constant named INSTANCE.
 */
package unnamed;

public interface Defaults {

    EmptyMarker INSTANCE = new EmptyMarker();
}

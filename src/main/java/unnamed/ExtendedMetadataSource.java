/*
 * Marker subtype of MetadataSource that adds no members.
 */
package unnamed;

public interface ExtendedMetadataSource extends MetadataSource {
}

/*
 * Optional metadata hooks whose defaults report no wrapped bytes or format and ignore sample
 * metadata.
 */
package unnamed;

public interface MetadataWrapper {
    default byte[] getWrappedMetadataBytes() {
        return null;
    }

    default androidx.media3.common.b getWrappedMetadataFormat() {
        return null;
    }

    default void onSampleMetadata(fi6 builder) {
    }
}

/*
 * Gives the camera dynamic range profiles, the supported dynamic ranges and the profile set for
 * one range.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeProfileProvider {
    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getDynamicRangeProfilesFor(DynamicRange dynamicRange);

    Set<DynamicRange> getSupportedDynamicRanges();
}

/*
 * Stand-in for Wear Tiles (androidx.wear.tiles), which the registry does not serve: just the
 * members the watch tiles (service/tiles) call, written from those callers. The requests and tile
 * are plain data objects; there is no tile host here, so nothing binds to a TileService.
 */
package androidx.wear.tiles;

import androidx.wear.protolayout.DeviceParametersBuilders.DeviceParameters;

public final class RequestBuilders {
    private RequestBuilders() {}

    /** A host's request for a tile, for the device it describes. */
    public static final class TileRequest {
        private final DeviceParameters deviceConfiguration;

        TileRequest(DeviceParameters deviceConfiguration) {
            this.deviceConfiguration = deviceConfiguration;
        }

        public DeviceParameters getDeviceConfiguration() {
            return deviceConfiguration;
        }

        public static final class Builder {
            private DeviceParameters deviceConfiguration;

            public Builder setDeviceConfiguration(DeviceParameters deviceConfiguration) {
                this.deviceConfiguration = deviceConfiguration;
                return this;
            }

            public TileRequest build() {
                return new TileRequest(deviceConfiguration);
            }
        }
    }

    /** A host's request for the resources of a version of a tile. */
    public static final class ResourcesRequest {
        private final String version;

        ResourcesRequest(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public static final class Builder {
            private String version = "";

            public Builder setVersion(String version) {
                this.version = version;
                return this;
            }

            public ResourcesRequest build() {
                return new ResourcesRequest(version);
            }
        }
    }
}

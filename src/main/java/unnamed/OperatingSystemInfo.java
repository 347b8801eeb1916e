/*
 * Value object describing an operating system by platform, version, build version and a jailbroken
 * flag. equals, hashCode and toString all use these four fields.
 */
package unnamed;

public final class OperatingSystemInfo extends AppVersionInfo {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystemInfo(final String version, final int platform, final String buildVersion, final boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppVersionInfo) {
            final AppVersionInfo appVersionInfo = (AppVersionInfo) o;
            // The three getters are compared first, and the jailbroken flag is compared last.
            // version and buildVersion are dereferenced here, so both must be non-null.
            if (this.platform == appVersionInfo.getPlatform() && this.version.equals(appVersionInfo.getVersion()) && this.buildVersion.equals(appVersionInfo.getBuildVersion())) {
                final boolean jailbroken = ((OperatingSystemInfo) appVersionInfo).jailbroken;
                if (this.jailbroken == jailbroken) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getBuildVersion() {
        return this.buildVersion;
    }

    @Override
    public int getPlatform() {
        return this.platform;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the multiplier 1000003 (0xF4243), XOR-ing each field's hash in
        // turn. The boolean contributes 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode.
        return (((((this.platform ^ 0xF4243) * 1000003 ^ this.version.hashCode()) * 1000003 ^ this.buildVersion.hashCode()) * 1000003) ^ (this.jailbroken ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        // Produces text such as OperatingSystem{platform=1, version=..., buildVersion=...,
        // jailbroken=false}.
        final StringBuilder sb = new StringBuilder("OperatingSystem{platform=");
        sb.append(this.platform);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", buildVersion=");
        sb.append(this.buildVersion);
        sb.append(", jailbroken=");
        sb.append(this.jailbroken);
        sb.append("}");
        return sb.toString();
    }

}

/*
 * Immutable record of backup metadata that Gson maps to and from JSON. Callers supply only the
 * export timestamp string; the constructor fixes the app name, app version, platform and format
 * version, so two instances differ only in exportedAt. equals, hashCode and toString all cover the
 * same five fields, which keeps equal instances hashing alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class BackupMetadata {
    /**
     * Each SerializedName repeats the field name, so the JSON keys stay fixed even if the Java
     * fields are renamed.
     */
    @SerializedName("app")
    private final String app;
    @SerializedName("appVersion")
    private final String appVersion;
    @SerializedName("exportedAt")
    private final String exportedAt;
    @SerializedName("platform")
    private final String platform;
    @SerializedName("version")
    private final int version;

    /**
     * The argument becomes exportedAt unchanged, with no parsing or format check, and version is
     * always 1.
     */
    public BackupMetadata(String str) {
        this.app = "WaterMinder";
        this.appVersion = "5.10.17";
        this.exportedAt = str;
        this.platform = "Android";
        this.version = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupMetadata)) {
            return false;
        }
        BackupMetadata backupMetadata = (BackupMetadata) obj;
        // Compares all five fields, with the strings compared through Objects.equals.
        return Objects.equals(this.app, backupMetadata.app) && Objects.equals(this.appVersion, backupMetadata.appVersion) && Objects.equals(this.exportedAt, backupMetadata.exportedAt) && Objects.equals(this.platform, backupMetadata.platform) && this.version == backupMetadata.version;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getExportedAt() {
        return this.exportedAt;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold over the fields in declaration order: ((((app*31 +
        // appVersion)*31 + exportedAt)*31 + platform)*31) + version, where a null appVersion adds
        // 0.
        int hashCode = this.app.hashCode() * 31;
        String str = this.appVersion;
        int result = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        result = (result + this.exportedAt.hashCode()) * 31;
        result = (result + this.platform.hashCode()) * 31;
        return result + Integer.hashCode(this.version);
    }

    @Override
    public final String toString() {
        String str = this.app;
        String str2 = this.appVersion;
        String str3 = this.exportedAt;
        String str4 = this.platform;
        int i = this.version;
        return "BackupMetadata(app=" + str + ", appVersion=" + str2 + ", exportedAt=" + str3 + ", platform=" + str4 + ", version=" + i + ")";
    }
}

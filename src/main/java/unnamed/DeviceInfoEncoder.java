package unnamed;

import java.io.IOException;

/**
 * Stateless, shared through INSTANCE. Fields are written in the order platform, version,
 * buildVersion, jailbroken.
 */
public final class DeviceInfoEncoder implements Encoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor jailbrokenKey = FieldDescriptor.of("jailbroken");
    public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
    public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        AppVersionInfo appVersionInfo = (AppVersionInfo) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.add(platformKey, appVersionInfo.getPlatform());
        fieldWriter.add(versionKey, appVersionInfo.getVersion());
        fieldWriter.add(buildVersionKey, appVersionInfo.getBuildVersion());
        // The cast requires an OperatingSystemInfo. Any other AppVersionInfo type throws
        // ClassCastException here.
        fieldWriter.add(jailbrokenKey, ((OperatingSystemInfo) appVersionInfo).jailbroken);
    }
}

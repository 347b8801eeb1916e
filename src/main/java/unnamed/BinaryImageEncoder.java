/*
 * Writes a NativeLibraryInfo into a FieldWriter as three named fields: arch, libraryName and
 * buildId. The field descriptors are built once as static constants and reused by the shared
 * INSTANCE on every encode call.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements Encoder {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes other types.
        NativeLibraryInfo nativeLibraryInfo = (NativeLibraryInfo) obj;
        FieldWriter writer = (FieldWriter) obj2;
        writer.add(ARCH_KEY, nativeLibraryInfo.getArch());
        writer.add(LIBRARY_NAME_KEY, nativeLibraryInfo.getLibraryName());
        writer.add(BUILD_ID_KEY, nativeLibraryInfo.getBuildId());
    }
}

/*
 * Backs file moves and metadata reads with java.nio. Each FilePath is turned into a Path through
 * its string form. move asks for an atomic, replacing move. readMetadata reads basic attributes
 * without following links and maps them into a FileMetadata, returning null when the path cannot
 * be read. Checked exceptions escape through sneakyThrow.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystemBase {
    /**
     * A zero time counts as unknown: 0 gives null, 1500 gives 1500L.
     */
    public static Long toMillisOrNull(FileTime fileTime) {
        long millis = fileTime.toMillis();
        return (millis != 0) ? Long.valueOf(millis) : null;
    }

    @Override
    public final void move(FilePath filePath, FilePath filePath2) {
        try {
            // getClass serves as a null check, throwing NullPointerException for a null path.
            filePath2.getClass();
            try {
                Path path = Paths.get(filePath.toString());
                path.getClass();
                Path path2 = Paths.get(filePath2.toString());
                path2.getClass();
                // A missing source surfaces as FileNotFoundException, and a file system that
                // cannot move atomically is reported through failWithIoException.
                Files.move(path, path2, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                ArgumentChecks.failWithIoException("atomic move not supported");
                return;
            }
        } catch (Throwable thrown) {
            // Rethrows checked I/O exceptions unwrapped, even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FileMetadata readMetadata(FilePath filePath) {
        try {
            filePath.getClass();
            Path path = Paths.get(filePath.toString());
            path.getClass();

            BasicFileAttributes attrs;
            try {
                // NOFOLLOW_LINKS makes the attributes describe a symbolic link itself rather than
                // its target.
                attrs = Files.readAttributes(
                        path,
                        BasicFileAttributes.class,
                        new LinkOption[]{LinkOption.NOFOLLOW_LINKS}
                );
            } catch (FileSystemException e) {
                // Any FileSystemException, including NoSuchFileException for a missing path,
                // yields null.
                return null;
            }

            // The link target is read only for symbolic links and is converted to a FilePath by
            // buildSource.
            Path linkPath = attrs.isSymbolicLink() ? Files.readSymbolicLink(path) : null;
            boolean isRegularFile = attrs.isRegularFile();
            boolean isDirectory = attrs.isDirectory();
            FilePath symlinkTarget;
            if (linkPath != null) {
                String separator = FilePath.DIRECTORY_SEPARATOR;
                symlinkTarget = OtherDrinkSync.buildSource(linkPath.toString(), false);
            } else {
                symlinkTarget = null;
            }
            Long size = attrs.size();
            FileTime creationTime = attrs.creationTime();
            // Each time is null-checked and then passed through toMillisOrNull, so both absent and
            // zero times become null.
            Long mappedCreatedAtMillis = creationTime != null ? toMillisOrNull(creationTime) : null;
            FileTime lastModifiedTime = attrs.lastModifiedTime();
            Long mappedLastModifiedAtMillis = lastModifiedTime != null ? toMillisOrNull(lastModifiedTime) : null;
            FileTime lastAccessTime = attrs.lastAccessTime();

            return new FileMetadata(isRegularFile, isDirectory, symlinkTarget, size, mappedCreatedAtMillis, mappedLastModifiedAtMillis, lastAccessTime != null ? toMillisOrNull(lastAccessTime) : null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Walks one directory level: it returns each entry of the root directory in listing order, then
 * the root itself, then null from that point on.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator2 extends FileStore3 {
    public File[] children;
    public int childIndex;
    /**
     * Set when listFiles returns null, for a non-directory or an unreadable directory, so the
     * listing is not retried and only the root is returned.
     */
    public boolean listFailed;
    public boolean rootVisited;

    public FileTreeIterator2(File root) {
        super(root);
    }

    @Override
    public final File next() {
        // The listing is fetched lazily on the first call and cached; later changes to the
        // directory are not seen.
        if (!this.listFailed && this.children == null) {
            File[] files = getRoot().listFiles();
            this.children = files;
            if (files == null) {
                this.listFailed = true;
            }
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int length = fileArr.length;
            int i = this.childIndex;
            if (i < length) {
                this.childIndex = i + 1;
                return fileArr[i];
            }
        }
        // rootVisited makes the root come out exactly once, after all children.
        if (this.rootVisited) {
            return null;
        }
        this.rootVisited = true;
        return getRoot();
    }
}

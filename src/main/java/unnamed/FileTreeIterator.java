/*
 * Walks a file tree lazily, one File per computeNext call. A stack of per-directory sources is
 * seeded from the root in options. Each source hands out files, and nested directories get their
 * own source pushed, in the traversal order that options.direction selects. state 2 signals
 * exhaustion to the ComputingIterator base class.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

public final class FileTreeIterator extends ComputingIterator {

    public final MatchSequence options;
    /**
     * Each entry is a FileSource for one directory or one lone file. The top entry is the one
     * currently handing out files.
     */
    public final ArrayDeque stack;

    public FileTreeIterator(final MatchSequence options) {
        this.options = options;
        this.stack = new ArrayDeque();
        // A root that is a directory gets a traversal node. A plain file gets a source that yields
        // just that file. A missing path or special file ends the walk before it starts.
        if (((File)this.options.root).isDirectory()) {
            this.stack.push(createNode((File) this.options.root));
        } else if (((File)this.options.root).isFile()) {
            ArrayDeque stack = this.stack;
            final File file = (File) this.options.root;
            stack.push(new SingleFileState(Objects.requireNonNull(file)));
        } else {
            // Nothing to walk: mark the iteration as finished
            this.state = 2;
        }

    }

    /**
     * Chooses the directory source for the configured direction: TOP_DOWN gets
     * TopDownDirectoryState, BOTTOM_UP gets FileTreeIterator2. Any other value goes to
     * Checks.unreachable.
     */
    public final FileStore3 createNode(final File file) {
        switch((WalkDirection) options.direction) {
            case TOP_DOWN:
                return new TopDownDirectoryState(Objects.requireNonNull(file));
            case BOTTOM_UP:
                return new FileTreeIterator2(Objects.requireNonNull(file));
            default:
                Checks.unreachable();
                return null;
        }
    }

    @Override
    public final void computeNext() {
        File rootFile;
        while(true) {
            // peek leaves the source on the stack, so the next call resumes from the same
            // directory.
            FileSource toVisit = (FileSource) this.stack.peek();
            if (toVisit == null) {
                rootFile = null;
                break;
            }

            rootFile = toVisit.nextFile();
            // A source with nothing left is discarded, and the loop carries on with its parent
            // directory.
            if (rootFile == null) {
                this.stack.pop();
            } else {
                // A source's own root is returned as is, and so is any non-directory. A
                // subdirectory is not returned here: a new node is pushed for it, and that node
                // returns the subdirectory as its root when its turn comes.
                if (rootFile.equals(toVisit.getRoot()) || !rootFile.isDirectory()) {
                    break;
                }

                // When depth reaches Integer.MAX_VALUE, the subdirectory is returned as a plain
                // entry and nothing is pushed for it.
                if (this.stack.size() >= Integer.MAX_VALUE) {
                    break;
                }

                this.stack.push(this.createNode(rootFile));
            }
        }

        if (rootFile != null) {
            this.setNext(rootFile);
        } else {
            // An empty stack means every source is exhausted, so the iteration is marked finished.
            this.state = 2;
        }

    }
}

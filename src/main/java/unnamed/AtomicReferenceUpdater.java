/*
 * Supplies node-link writes and compare-and-set updates of an owner's head, tail and state. Link
 * writes are plain field stores. Each compare-and-set locks the owner, then replaces the field
 * only if it still holds the expected reference.
 */
package unnamed;

public final class AtomicReferenceUpdater extends MathUtils2 {
    @Override
    public final void putNext(Node node, Node next) {
        node.next = next;
    }

    @Override
    public final void putThread(Node node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean compareAndSetHead(Owner owner, Expected expect, Expected update) {
        synchronized (owner) {
            // This is an identity test, so an equal but distinct object fails the match.
            if (owner.head != expect) return false;
            owner.head = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetState(Owner owner, Object expect, Object update) {
        synchronized (owner) {
            if (owner.state != expect) return false;
            owner.state = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetTail(Owner owner, Node expect, Node update) {
        synchronized (owner) {
            if (owner.tail != expect) return false;
            owner.tail = update;
        }
        return true;
    }
}

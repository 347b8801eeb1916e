package unnamed;

/**
 * Single-method interface; implementers free what they hold inside release.
 */
public interface Releasable {
    void release();
}

/*
 * Provides two shared InsertResult marker instances that carry no state of their own.
 */
package unnamed;

public final class SentinelPair extends InsertResult {
    public static final SentinelPair first = new SentinelPair();

    public static final SentinelPair second = new SentinelPair();
}

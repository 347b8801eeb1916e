package unnamed;

public interface ValueProvider2 {

    /**
     * Returns a v1a; the interface places no other requirement on implementations.
     */
    v1a provide();

}

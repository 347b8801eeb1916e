package tuples;

/**
 * Two values handed back together, read with first() and second() (the watch complications take
 * today's amount and percentage of the goal from AppPrefs.getProgress as one).
 */
public final class ValuePair<A, B> {
    private final A first;
    private final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return this.first;
    }

    public B second() {
        return this.second;
    }
}

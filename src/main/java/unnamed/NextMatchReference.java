/*
 * Function reference to Match.next(): the shared NEXT_FUNCTION takes a Match, rejects null through
 * getClass and returns the following match from MatchData.findNext.
 */
package unnamed;

public final class NextMatchReference extends FunctionReference implements UnaryFunction {
    public static final NextMatchReference NEXT_FUNCTION = new NextMatchReference(1, Match.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object obj) {
        Match match = (Match) obj;
        match.getClass();
        return ((MatchData) match).findNext();
    }

    public NextMatchReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

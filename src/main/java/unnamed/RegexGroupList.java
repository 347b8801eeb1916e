/*
 * Presents the groups of a regex match as a read-only list of strings. Index 0 is the whole match,
 * and an unmatched group reads as an empty string. Search methods accept only String arguments.
 */
package unnamed;

public final class RegexGroupList extends ReadOnlyList {
    public final MatchData matcher;

    @Override
    public final boolean contains(Object obj) {
        // Any object that is not a String is reported absent, without reaching the typed lookup in
        // the base class.
        return obj instanceof String && super.contains((String) obj);
    }

    public RegexGroupList(MatchData matchResult) {
        super(0);
        this.matcher = matchResult;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof String ? super.lastIndexOf((String) obj) : -1;
    }

    @Override
    public int getSize() {
        // groupCount does not count group 0, hence the plus one. A pattern with two capturing
        // groups gives size 3.
        return MatchData.getMatcher(this.matcher).groupCount() + 1;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof String ? super.indexOf((String) obj) : -1;
    }

    @Override
    public final Object get(int index) {
        // An optional group that did not take part in the match yields null from the matcher,
        // which is turned into "" here.
        String group = MatchData.getMatcher(this.matcher).group(index);
        return group != null ? group : "";
    }
}

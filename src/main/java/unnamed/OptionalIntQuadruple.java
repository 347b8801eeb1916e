/*
 * Holds four Integer values, each possibly null, stored in constructor order: x, y, width and
 * height become first through fourth.
 */
package unnamed;

public final class OptionalIntQuadruple {
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;

    public OptionalIntQuadruple(Integer optionalX, Integer optionalY, Integer optionalWidth, Integer optionalHeight) {
        this.first = optionalX;
        this.second = optionalY;
        this.third = optionalWidth;
        this.fourth = optionalHeight;
    }
}

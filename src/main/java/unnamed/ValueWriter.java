/*
 * Overrides d to hand f, yhb.a of the given index, and insets.e() to hi9.q.
 */
package unnamed;

public class ValueWriter extends hhb {
    public ValueWriter() {
    }

    @Override // unnamed.hhb
    public void d(int i, s55 insets) {
        hi9.q(f, yhb.a(i), insets.e());
    }

    public ValueWriter(aib windowInsets) {
        super(windowInsets);
    }
}

/*
 * Observable value whose setValue is made public; the override only delegates to the parent.
 */
package unnamed;

public class MutableValue extends ObservableValue {

  public MutableValue() {}

  public MutableValue(Object initialValue) {
    super(initialValue);
  }

  @Override
  public void setValue(Object value) {
    super.setValue(value);
  }
}

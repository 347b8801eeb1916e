/*
 * Forwards each overridden subchannel operation to whatever getDelegate returns at call time, so
 * subclasses supply only the delegate and override just the methods they want to change.
 */
package unnamed;

import java.util.List;

/** A subchannel that forwards all calls to a delegate. */
public abstract class DelegatingHelper2 extends ManagedSubchannel {
  public DelegatingHelper2() {}

  /** Returns the subchannel that all calls are forwarded to. */
  public abstract ManagedSubchannel getDelegate();

  @Override
  public void refresh() {
    getDelegate().refresh();
  }

  @Override
  public List<AddressGroup> getAllAddresses() {
    return getDelegate().getAllAddresses();
  }

  @Override
  public Attributes getAttributes() {
    return getDelegate().getAttributes();
  }

  @Override
  public Object getInternalSubchannel() {
    return getDelegate().getInternalSubchannel();
  }

  @Override
  public void updateAddresses(List addresses) {
    getDelegate().updateAddresses(addresses);
  }

  /**
   * Being final, shutdown cannot be intercepted by subclasses and always reaches the delegate.
   */
  @Override
  public final void shutdown() {
    getDelegate().shutdown();
  }

  @Override
  public PolicyHolder getChannelLogger() {
    return getDelegate().getChannelLogger();
  }

  @Override
  public String toString() {
    // getDelegate is called again here, so the description shows the current delegate under the
    // name "delegate".
    DescriptionBuilder object = StringHelpers.describe(this);
    object.add(getDelegate(), "delegate");
    return object.toString();
  }
}

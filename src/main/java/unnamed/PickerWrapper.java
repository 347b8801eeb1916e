/*
 * Helper wrapper with two modes, chosen by the constructor and stored in kind: 0 serves a
 * ManagedBalancer, and 1 serves a MultiBalancer child through a ChildHelper. In mode 1, pick
 * builds a PickerImpl and attaches it to the child state keyed by the first address of the first
 * group, and state updates go to the ChildHelper. In mode 0, updateState checks which of the
 * owner's balancers delegate is by identity, then records a pending state, swaps, or forwards to
 * the owner's helper.
 */
package unnamed;

import java.util.List;

public final class PickerWrapper extends PickerBase {
    public final int kind;
    /**
     * For kind 0 this is not set in the constructor. updateState compares it by identity with the
     * owner's pending and current balancers. For kind 1 it holds the ChildHelper.
     */
    public Object delegate;
    public final Picker owner;

    public PickerWrapper(ManagedBalancer managedBalancer) {
        this.kind = 0;
        this.owner = managedBalancer;
    }

    public PickerWrapper(MultiBalancer multiBalancer, ChannelHelper channelHelper) {
        this.kind = 1;
        this.owner = multiBalancer;
        this.delegate = new ChildHelper(channelHelper, 0);
    }

    @Override
    public PickResult pick(ResolvedAddresses resolvedAddresses) {
        // Kind 1 returns a new PickerImpl on each call. It is attached to a child only when
        // checkAddresses accepts the list and the children map already holds the first address of
        // the first group, and it is refreshed at once if that child already has a state. Any
        // other kind defers to PickerBase.
        switch (this.kind) {
            case 1:
                MultiBalancer multiBalancer = (MultiBalancer) this.owner;
                DelegatingMap delegatingMap = multiBalancer.children;
                ChildHelper childHelper = (ChildHelper) this.delegate;
                PickerImpl pickerImpl = new PickerImpl(multiBalancer, resolvedAddresses, childHelper);
                List addresses = resolvedAddresses.getAddresses();
                if (MultiBalancer.checkAddresses(addresses) && delegatingMap.containsKey(((EquivalentAddressGroup) addresses.get(0)).getAddresses().get(0))) {
                    ChildState childState = (ChildState) delegatingMap.get(((EquivalentAddressGroup) addresses.get(0)).getAddresses().get(0));
                    childState.attach(pickerImpl);
                    if (childState.state != null) {
                        pickerImpl.refresh();
                    }
                }
                return pickerImpl;
            default:
                return super.pick(resolvedAddresses);
        }
    }

    @Override
    public final ChannelHelper getHelper() {
        // Kind 0 hands out the owner's helper directly, and kind 1 the ChildHelper created in the
        // constructor.
        switch (this.kind) {
            case 0:
                return ((ManagedBalancer) this.owner).helper;
            default:
                return (ChildHelper) this.delegate;
        }
    }

    @Override
    public final void updateState(ConnectivityState connectivityState, PickerState pickerState) {
        switch (this.kind) {
            case 0:
                Picker picker = ((ManagedBalancer) this.owner).pendingBalancer;
                Picker obj = (Picker) this.delegate;
                // Update from the pending balancer. The precondition requires the current balancer
                // to still be READY. State and picker are stored on the owner, and only a READY
                // state calls swap; any other state just stays stored.
                if (obj == picker) {
                    Preconditions.y(((ManagedBalancer) this.owner).currentReady, "there's pending lb while current lb has been out of READY");
                    ManagedBalancer managedBalancer = (ManagedBalancer) this.owner;
                    managedBalancer.pendingState = connectivityState;
                    managedBalancer.pendingPicker = pickerState;
                    if (connectivityState == ConnectivityState.READY) {
                        ((ManagedBalancer) this.owner).swap();
                        return;
                    }
                    return;
                }
                // Update from the current balancer. currentReady is recorded, and if it left READY
                // while the pending balancer is not the default one, swap replaces forwarding.
                // Otherwise the update goes to the owner's helper. For example, CONNECTING with
                // the default still pending is forwarded. Updates from any other balancer are
                // dropped.
                if (obj == ((ManagedBalancer) this.owner).currentBalancer) {
                    ((ManagedBalancer) this.owner).currentReady = connectivityState == ConnectivityState.READY;
                    if (!((ManagedBalancer) this.owner).currentReady) {
                        ManagedBalancer managedBalancer2 = (ManagedBalancer) this.owner;
                        if (managedBalancer2.pendingBalancer != managedBalancer2.defaultBalancer) {
                            managedBalancer2.swap();
                            return;
                        }
                    }
                    ((ManagedBalancer) this.owner).helper.updateState(connectivityState, pickerState);
                    return;
                }
                return;
            // Kind 1 forwards every update to the ChildHelper, with the picker wrapped in a
            // ReadyPickerWrapper.
            default:
                ((ChildHelper) this.delegate).updateState(connectivityState, new ReadyPickerWrapper(pickerState));
                return;
        }
    }
}

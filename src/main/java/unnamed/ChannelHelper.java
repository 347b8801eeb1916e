/*
 * Base helper for a channel. Subclasses must supply the authority, load balancer creation, state
 * updates and shutdown, and every other accessor throws UnsupportedOperationException unless it is
 * overridden.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ChannelHelper {

	public ChannelCredentials getChannelCredentials() {
		// Delegates to getUnsafeChannelCredentials, so it also throws
		// UnsupportedOperationException unless that method is overridden. A result that is not a
		// ChannelCredentialsImpl fails the cast.
		ChannelCredentialsImpl impl = (ChannelCredentialsImpl) getUnsafeChannelCredentials();
		// getClass() acts as a null check and throws NullPointerException when no credentials are
		// returned.
		impl.getClass();
		return impl;
	}
	public PolicyHolder getChannelLogger() {
		throw new UnsupportedOperationException();
	}
	public NameResolverArgs getNameResolverArgs() {
		throw new UnsupportedOperationException();
	}
	public NameResolverRegistry getNameResolverRegistry() {
		throw new UnsupportedOperationException();
	}
	public ScheduledExecutorService getScheduledExecutorService() {
		throw new UnsupportedOperationException();
	}
	public SerializingExecutor getSynchronizationContext() {
		throw new UnsupportedOperationException();
	}
	public ChannelCredentials getUnsafeChannelCredentials() {
		throw new UnsupportedOperationException();
	}

	public abstract String getAuthority();
	public abstract LoadBalancer newLoadBalancer(LoadBalancerHelper helper);
	public abstract void updateState(ConnectivityState newState, SubchannelPicker newPicker);
	public abstract void shutdown();
}

/*
 * Network constraint controller. A WorkSpec counts as requiring network when it names a network
 * request or a network type other than NOT_REQUIRED. Observing constraints returns a callback flow
 * built from a suspend task given the constraints and this controller.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintController implements ShortcutFilter {

    public final ConnectivityManager connectivityManager;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean requiresNetwork(WorkSpec workSpec) {
        // Either condition is enough; a spec with a request but a NOT_REQUIRED type still counts.
        return workSpec.constraints.getRequiredNetworkRequest() != null
                || workSpec.constraints.getRequiredNetworkType() != NetworkType.NOT_REQUIRED;
    }

    @Override
    public final CallbackFlowProducer observeWorkFlow(WorkConstraints constraints) {
        return FlowUtils.createFlow(new SuspendLambdaTask(constraints, this, null, 5));
    }

}

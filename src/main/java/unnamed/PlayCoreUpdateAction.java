package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 unregisters the owner's install listener (the activity is going away). Any other kind
 * asks Play to complete (install) the downloaded update for this app.
 */
public final class PlayCoreUpdateAction implements Function0<Unit> {
    public final int kind;
    public final InstallState owner;

    public PlayCoreUpdateAction(InstallState owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                owner.appUpdateManager.unregisterListener(owner.listener);
                return Unit.INSTANCE;
            default:
                owner.appUpdateManager.completeUpdate();
                return Unit.INSTANCE;
        }
    }
}

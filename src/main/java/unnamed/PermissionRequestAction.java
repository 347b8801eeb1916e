package unnamed;

import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final LauncherWrapper callback;

    public PermissionRequestAction(LauncherWrapper launcherWrapper, int type) {
        this.kind = type;
        this.callback = launcherWrapper;
    }

    @Override
    public final Object invoke() {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        int i = this.kind;
        LauncherWrapper launcherWrapper = this.callback;
        switch (i) {
            case 0:
                try {
                    launcherWrapper.launch(PermissionCatalog.INSTANCE.getPermissions(), null);
                    return unit;
                } catch (Exception e) {
                    return unit;
                }
            default:
                try {
                    ClassReference caffeinePermissionRef = ClassReference.of(CaffeineRecordPermission.class);
                    PlatformKClass kClass = ClassMapper.INSTANCE.map(caffeinePermissionRef);
                    launcherWrapper.launch(AppUtils2.singleton(kClass), null);
                    return unit;
                } catch (Exception e) {
                    return unit;
                }
        }
    }
}

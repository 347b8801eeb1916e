/*
 * Gives read access to caller permission fields. Each getter casts the inherited instance to
 * CallerPermissionInfo and returns that message's value.
 */
package unnamed;

public final class PermissionCallerProxy extends AbstractMessageBuilder2 implements CallerPermissionInfoOrBuilder {
    @Override
    public String getCallingPackage() {
        return ((CallerPermissionInfo)this.instance).getCallingPackage();
    }

    @Override
    public ByteString2 getCallingPackageBytes() {
        return ((CallerPermissionInfo)this.instance).getCallingPackageBytes();
    }

    @Override
    public boolean getIsInForeground() {
        return ((CallerPermissionInfo)this.instance).getIsInForeground();
    }

    @Override
    public String getPermissionToken() {
        return ((CallerPermissionInfo)this.instance).getPermissionToken();
    }

    @Override
    public ByteString2 getPermissionTokenBytes() {
        return ((CallerPermissionInfo)this.instance).getPermissionTokenBytes();
    }

    @Override
    public int getSdkVersion() {
        return ((CallerPermissionInfo)this.instance).getSdkVersion();
    }

    /**
     * The default instance goes to the superclass, and every getter assumes instance is a
     * CallerPermissionInfo, or its cast throws ClassCastException.
     */
    public PermissionCallerProxy(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}

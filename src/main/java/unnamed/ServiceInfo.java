/*
 * Describes a bindable service by package name, client name and bind action, with an optional
 * refresh operation. The constructor calls getClass on each string, so a null one throws
 * NullPointerException, while refreshVersionOperation may be null. getKey joins client, package
 * and action with '#', e.g. "client#pkg#action".
 */
package unnamed;

public final class ServiceInfo {
    public final String packageName;
    public final String clientName;
    public final String bindAction;
    public final ConnectionListener refreshVersionOperation;

    public final ScopedFuture getRefreshVersionOperation() { return this.refreshVersionOperation; }
    public final String getPackageName() { return this.packageName; }
    public final String getClientName() { return this.clientName; }
    public final String getBindAction() { return this.bindAction; }

    public ServiceInfo(String packageName, String clientName, String bindAction, ConnectionListener refreshVersionOperation) {
        java.lang.String checkParameterIsNotNull;
        checkParameterIsNotNull = packageName;
        checkParameterIsNotNull.getClass();
        this.packageName = checkParameterIsNotNull;
        checkParameterIsNotNull = clientName;
        checkParameterIsNotNull.getClass();
        this.clientName = checkParameterIsNotNull;
        checkParameterIsNotNull = bindAction;
        checkParameterIsNotNull.getClass();
        this.bindAction = checkParameterIsNotNull;
        this.refreshVersionOperation = refreshVersionOperation;
    }

    /**
     * Client name comes first, so two entries share a key only if all three strings match.
     */
    public final String getKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.clientName);
        sb.append("#");
        sb.append(this.packageName);
        sb.append("#");
        sb.append(this.bindAction);
        return sb.toString();
    }

}

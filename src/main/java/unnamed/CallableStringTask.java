/*
 * Adapts a ValueCallable so getMessage returns its result cast to String.
 */
package unnamed;

public final class CallableStringTask extends VariantHolder {
  public final ValueCallable callable;

  public CallableStringTask(ValueCallable callable) {
    super(false, null, null);
    this.callable = callable;
  }

  @Override
  public final String getMessage() {
    try {
      return (String) callable.call();
    } catch (Exception e) {
      // Checked exceptions go to throwRuntimeCause; null returns only if that call returns.
      KindedDispatcher.throwRuntimeCause(e);
      return null;
    }
  }
}

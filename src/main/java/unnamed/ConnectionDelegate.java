/*
 * Exposes a pooled connection through the database and raw-connection interfaces by forwarding
 * both calls, unchanged, to the wrapped connection, and adds no state or checks of its own.
 */
package unnamed;

public final class ConnectionDelegate implements SupportSqlDatabase, RawConnectionAccessor {
  public final PooledConnection $$delegate_0;

  public ConnectionDelegate(PooledConnection delegate) {
    this.$$delegate_0 = delegate;
  }

  @Override
  public SqliteConnection getRawConnection() {
    return $$delegate_0.getRawConnection();
  }

  @Override
  public final Object execute(final String s, final Function1 function1, final Continuation3 continuation3) {
    return this.$$delegate_0.execute(s, function1, continuation3);
  }
}

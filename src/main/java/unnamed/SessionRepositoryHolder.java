package unnamed;

/** Gives access to the shared session repository of the sessions component. */
public final class SessionRepositoryHolder {
  public static final SessionRepositoryHolder INSTANCE = new SessionRepositoryHolder();

  /** Returns the shared session repository from the app's sessions component. */
  public final SessionRepository getInstance() {
    AppContainer instance = AppContainer.getInstance();
    // The component must be a SessionsComponentImpl. Any other SessionsComponent implementation
    // throws ClassCastException at this cast.
    return ((SessionsComponentImpl) (SessionsComponent) instance.get(SessionsComponent.class)).getSharedSessionRepository();
  }
}

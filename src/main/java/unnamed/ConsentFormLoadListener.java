/*
 * Callback that receives an ErrorInfo when a consent form fails to load.
 */
package unnamed;

public interface ConsentFormLoadListener {
  void onConsentFormLoadFailure(ErrorInfo errorInfo);
}

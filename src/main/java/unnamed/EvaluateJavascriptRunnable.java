/*
 * Runnable that evaluates the stored script in the bridge's client web view and passes no result
 * callback. Both kind values take the same path.
 */
package unnamed;

public final class EvaluateJavascriptRunnable implements Runnable {
  public final String script;
  
  public final JavascriptBridge target;
  
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        target.client.webView.evaluateJavascript(script, null);
        return;
      default:
        target.client.webView.evaluateJavascript(script, null);
        return;
    } 
  }
  
  public final int kind;
  
  public EvaluateJavascriptRunnable(JavascriptBridge target, String script, int kind) {
    this.kind = kind;
    this.target = target;
    this.script = script;
  }
}

/*
 * Single-method callback that receives a PublishEvent.
 */
package unnamed;

public interface PublishResultListener {

  public void onResult(PublishEvent event);
}

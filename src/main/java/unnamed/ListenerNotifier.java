/*
 * Declares two listener callbacks, one carrying a messages object and one without arguments.
 */
package unnamed;

public interface ListenerNotifier {
    void onNotifyListenerFailed();

    void notifyListener(Object messages);
}

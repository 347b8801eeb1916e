/*
 * Callback contract for an ad load: it receives the loaded ad object or the error.
 */
package unnamed;

public abstract class AdLoadListener {
    public abstract void onAdLoaded(Object ad);
    public abstract void onAdFailedToLoad(ResponseInfoError error);
}

// Stand-in for the ads SDK's load callback: receives the loaded ad or the load error.
package adrequest;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}

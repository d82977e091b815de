// Stand-in for the ads SDK's full-screen content callback: shown, dismissed or failed to show.
package adrequest;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(LoadError error) {
    }
}

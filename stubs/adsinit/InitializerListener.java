// Stand-in for the ads SDK's init-status listener: tied to the initializer it reports for.
package adsinit;

public final class InitializerListener {
    public final MobileAdsInitializer initializer;

    public InitializerListener(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }
}

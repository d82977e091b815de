// Stand-in for the ads SDK's default request configuration (no targeting settings).
package datasource;

public final class DefaultRequestConfiguration {
}

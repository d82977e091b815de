// Stand-in for the analytics SDK's configuration (not served): read by getSettings and not used.
package config;

public final class Configuration {
}

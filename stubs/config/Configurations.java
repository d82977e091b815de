// Stand-in for the analytics SDK's configuration holder (not served): the current configuration.
package config;

public final class Configurations {
    public static Configuration current = new Configuration();
}

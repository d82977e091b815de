// Stand-in for the ads SDK's reporting config holder (not served): the configuration reports are built from.
package reporting;

public final class ConfigHolder {
    public final Object config;

    public ConfigHolder(Object config) {
        this.config = config;
    }
}

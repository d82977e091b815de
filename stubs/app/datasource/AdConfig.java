// Stand-in for the ads SDK's stored ad configuration type (not served): only named as AdPreferences.getConfig()'s result.
package app.datasource;

public interface AdConfig {
}

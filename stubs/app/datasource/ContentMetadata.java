// Stand-in for the ads SDK's repackaged content metadata type (not served): the metadata a ContentPolicy is asked about.
package app.datasource;

public interface ContentMetadata {
}

// Stand-in for an obfuscated ads SDK interface (not served): a marker type CollectionUtils implements.
package app.datasource;

public interface nl2 {
}
